/*
 * Declares the application's Dagger component tree on top of Hilt's standard component interfaces.
 * SingletonC is the root, and each child component is attached by a small builder module named in
 * its parent's modules list: SingletonC installs ActivityRetainedC and ServiceC, ActivityRetainedC
 * installs ActivityC and ViewModelC, ActivityC installs FragmentC and ViewC, and FragmentC
 * installs ViewWithFragmentC. A child can use every binding of its ancestors, but a parent cannot
 * see a child's modules. The injector interfaces each component implements decide which
 * activities, fragments and the application get members injected from that level.
 */
package net.solnorix.kiosk.android;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import net.solnorix.kiosk.android.common.workers.AppConfigWorker_HiltModule;
import net.solnorix.kiosk.android.common.workers.CheckImageHashWorker_HiltModule;
import net.solnorix.kiosk.android.common.workers.DeviceInfoWorker_HiltModule;
import net.solnorix.kiosk.android.common.workers.HeartBeatWorker_HiltModule;
import net.solnorix.kiosk.android.common.workers.RegisterWorker_HiltModule;
import net.solnorix.kiosk.android.di.AppConfigRepositoryImplModule;
import net.solnorix.kiosk.android.di.DatabaseModule;
import net.solnorix.kiosk.android.di.LocalDataModule;
import net.solnorix.kiosk.android.di.LocationModule;
import net.solnorix.kiosk.android.di.NetworkModule;
import net.solnorix.kiosk.android.di.PinModule;
import net.solnorix.kiosk.android.di.RegisterModule;
import net.solnorix.kiosk.android.di.RemoteDetailedDeviceModule;
import net.solnorix.kiosk.android.di.RemoteDeviceInfoRepositoryModule;
import net.solnorix.kiosk.android.di.RemoteModule;
import net.solnorix.kiosk.android.di.ResourceModule;
import net.solnorix.kiosk.android.di.SharedPreferencesModule;
import net.solnorix.kiosk.android.di.SyncDataModule;
import net.solnorix.kiosk.android.di.WebSocketModule;
import net.solnorix.kiosk.android.di.WorkerModule;
import net.solnorix.kiosk.android.di.login.FirebaseModule;
import net.solnorix.kiosk.android.di.login.LoginModule;
import net.solnorix.kiosk.android.di.markingpoint.MarkingPointModule;
import net.solnorix.kiosk.android.presentation.LogoutViewModel_HiltModules;
import net.solnorix.kiosk.android.presentation.common.dialog.SyncLocalMarkingsDialog_GeneratedInjector;
import net.solnorix.kiosk.android.presentation.common.pin.PinActivity_GeneratedInjector;
import net.solnorix.kiosk.android.presentation.common.pin.PinViewModel_HiltModules;
import net.solnorix.kiosk.android.presentation.home.HomeActivity_GeneratedInjector;
import net.solnorix.kiosk.android.presentation.home.HomeViewModel_HiltModules;
import net.solnorix.kiosk.android.presentation.login.AuthViewModel_HiltModules;
import net.solnorix.kiosk.android.presentation.login.LoginActivity_GeneratedInjector;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointActivity_GeneratedInjector;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointCameraActivity_GeneratedInjector;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointCameraViewModel_HiltModules;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingViewModel_HiltModules;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.ProcessPointMarkingActivity_GeneratedInjector;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.MarkingPointViewModel_HiltModules;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.SyncLocalMarkingsDialogViewModel_HiltModules;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.views.MarkingPointCameraFragment_GeneratedInjector;
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.views.ProcessPointMarkingFragment_GeneratedInjector;
import net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact.MarkingPointWithoutContactActivity_GeneratedInjector;
import net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact.WithoutContactViewModel_HiltModules;
import net.solnorix.kiosk.android.presentation.markings.MarkingsActivity_GeneratedInjector;
import net.solnorix.kiosk.android.presentation.markings.MarkingsViewModel_HiltModules;
import net.solnorix.kiosk.android.presentation.register.photoregister.PhotoRegisterActivity_GeneratedInjector;
import net.solnorix.kiosk.android.presentation.register.photoregister.PhotoRegisterViewModel_HiltModules;
import net.solnorix.kiosk.android.presentation.register.photoregister.ProcessPhotoRegisterActivity_GeneratedInjector;
import net.solnorix.kiosk.android.presentation.register.photoregister.ProcessPhotoRegisterViewModel_HiltModules;
import net.solnorix.kiosk.android.presentation.register.photoregister.search.SearchPeopleActivity_GeneratedInjector;
import net.solnorix.kiosk.android.presentation.register.photoregister.search.SearchPeopleViewModel_HiltModules;
import net.solnorix.kiosk.android.presentation.splash.SplashActivity_GeneratedInjector;
import net.solnorix.kiosk.android.presentation.splash.SplashViewModel_HiltModules;

public final class SiakApplication_HiltComponents {
  /**
   * Only the nested types are used, so the holder class is never instantiated.
   */
  private SiakApplication_HiltComponents() {}

  /**
   * Leaf component with no modules of its own, so it only sees bindings inherited from FragmentC
   * and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Extending Hilt's builder type lets the binding at 282 expose this builder under that generic
     * type.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC. Because it implements the three fragment-level injector interfaces, the
   * dialog and both fragments are injected here and can also use activity, retained and singleton
   * bindings.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, SyncLocalMarkingsDialog_GeneratedInjector, MarkingPointCameraFragment_GeneratedInjector, ProcessPointMarkingFragment_GeneratedInjector {
    // Requested as a plain FragmentComponentBuilder through the @Binds in FragmentCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views not tied to a fragment; it has no modules or injectors, so it
   * only inherits bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder at 298.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-view-model component created through ViewModelCBuilderModule inside ActivityRetainedC.
   * Data modules such as LocalDataModule, LoginModule, PinModule, RegisterModule, RemoteModule and
   * MarkingPointModule are installed only here, so their bindings are visible to view models but
   * not to activities or fragments. Each view model's BindsModule here has a matching KeyModule in
   * ActivityRetainedC (fourteen pairs), and adding a view model needs both entries.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LocalDataModule.class,
          LoginModule.class,
          LogoutViewModel_HiltModules.BindsModule.class,
          MarkingPointCameraViewModel_HiltModules.BindsModule.class,
          MarkingPointModule.class,
          MarkingPointViewModel_HiltModules.BindsModule.class,
          MarkingViewModel_HiltModules.BindsModule.class,
          MarkingsViewModel_HiltModules.BindsModule.class,
          PhotoRegisterViewModel_HiltModules.BindsModule.class,
          PinModule.class,
          PinViewModel_HiltModules.BindsModule.class,
          ProcessPhotoRegisterViewModel_HiltModules.BindsModule.class,
          RegisterModule.class,
          RemoteModule.class,
          SearchPeopleViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SyncLocalMarkingsDialogViewModel_HiltModules.BindsModule.class,
          WithoutContactViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder at 306 so Hilt's view model factory can build this
    // component.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC. It installs the FragmentC and ViewC builders, and its entry points
   * let activities reach default view model factories and those builders. The twelve activity
   * injector interfaces mean those activities are injected here.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, PinActivity_GeneratedInjector, HomeActivity_GeneratedInjector, LoginActivity_GeneratedInjector, MarkingPointActivity_GeneratedInjector, MarkingPointCameraActivity_GeneratedInjector, MarkingsActivity_GeneratedInjector, PhotoRegisterActivity_GeneratedInjector, ProcessPhotoRegisterActivity_GeneratedInjector, SearchPeopleActivity_GeneratedInjector, SplashActivity_GeneratedInjector, ProcessPointMarkingActivity_GeneratedInjector, MarkingPointWithoutContactActivity_GeneratedInjector {
    // Bound to ActivityComponentBuilder at 314.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          AuthViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LogoutViewModel_HiltModules.KeyModule.class,
          MarkingPointCameraViewModel_HiltModules.KeyModule.class,
          MarkingPointViewModel_HiltModules.KeyModule.class,
          MarkingViewModel_HiltModules.KeyModule.class,
          MarkingsViewModel_HiltModules.KeyModule.class,
          PhotoRegisterViewModel_HiltModules.KeyModule.class,
          PinViewModel_HiltModules.KeyModule.class,
          ProcessPhotoRegisterViewModel_HiltModules.KeyModule.class,
          SearchPeopleViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SyncLocalMarkingsDialogViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class,
          WithoutContactViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder at 322, which the lifecycle entry point chain uses
    // to create this component.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules and no injector interfaces, so no service members are
   * injected through this component.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder at 330.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppConfigRepositoryImplModule.class,
          AppConfigWorker_HiltModule.class,
          ApplicationContextModule.class,
          CheckImageHashWorker_HiltModule.class,
          DatabaseModule.class,
          DeviceInfoWorker_HiltModule.class,
          FirebaseModule.class,
          HeartBeatWorker_HiltModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          LocationModule.class,
          NetworkModule.class,
          RegisterWorker_HiltModule.class,
          RemoteDetailedDeviceModule.class,
          RemoteDeviceInfoRepositoryModule.class,
          ResourceModule.class,
          SharedPreferencesModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          SyncDataModule.class,
          WebSocketModule.class,
          WorkerModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, SiakApplication_GeneratedInjector {
  }

  /**
   * Included by FragmentC, which makes ViewWithFragmentC its child.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Maps the concrete builder to Hilt's generic builder type so the view component manager can
     * ask for it without knowing this class.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Included by ActivityC, which makes FragmentC its child.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Gives the fragment component manager a FragmentComponentBuilder backed by FragmentC.Builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Included by ActivityC, which makes ViewC its child.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Gives the view component manager a ViewComponentBuilder backed by ViewC.Builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, which creates ViewModelC beneath it, a sibling of ActivityC
   * rather than its child.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets Hilt's view model factory obtain a ViewModelComponentBuilder without depending on
     * ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Included by ActivityRetainedC, which makes ActivityC its child.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Lets the activity component manager obtain an ActivityComponentBuilder backed by
     * ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Included by SingletonC, which makes ActivityRetainedC its child.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes ActivityRetainedC.Builder as ActivityRetainedComponentBuilder through the singleton
     * entry point SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Included by SingletonC, which makes ServiceC its child.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder as ServiceComponentBuilder for the service component manager entry
     * point implemented by SingletonC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
