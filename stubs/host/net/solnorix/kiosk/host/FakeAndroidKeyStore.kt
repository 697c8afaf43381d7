// Host stand-in (not a test) for the device's "AndroidKeyStore" JCA provider, which the JVM lacks.
package net.solnorix.kiosk.host

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Serves KeyStore "AndroidKeyStore" and KeyGenerator "AES" initialised with a KeyGenParameterSpec, which is what
 * MasterKeys.getOrCreate and EncryptedSharedPreferences (SharedPreferencesModule) use. Keys live in a static map
 * for the JVM's lifetime. It uses only java.* types (the KeyGenParameterSpec is read reflectively), so the JVM can
 * install it before the app runs: stubs/host/keystore.security names it as security.provider.13 and the tests run
 * with -Djava.security.properties pointing at that file.
 */
class FakeAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "software stand-in for AndroidKeyStore") {
    init {
        put("KeyStore.AndroidKeyStore", FakeKeyStoreSpi::class.java.name)
        put("KeyGenerator.AES", FakeAesKeyGeneratorSpi::class.java.name)
    }

    companion object {
        val keys: MutableMap<String, SecretKey> = ConcurrentHashMap()
        val created: MutableMap<String, Date> = ConcurrentHashMap()
    }
}

class FakeAesKeyGeneratorSpi : KeyGeneratorSpi() {
    private var alias: String? = null
    private var bits = 256
    private var random: SecureRandom = SecureRandom()

    override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
        // android.security.keystore.KeyGenParameterSpec: getKeystoreAlias(), getKeySize() (-1 = default)
        alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        val size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
        if (size > 0) bits = size
        if (random != null) this.random = random
    }

    override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("init with a KeyGenParameterSpec")
    override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("init with a KeyGenParameterSpec")

    override fun engineGenerateKey(): SecretKey {
        val a = alias ?: throw IllegalStateException("not initialised")
        val key = SecretKeySpec(ByteArray(bits / 8).also { random.nextBytes(it) }, "AES")
        FakeAndroidKeyStore.keys[a] = key
        FakeAndroidKeyStore.created[a] = Date()
        return key
    }
}

class FakeKeyStoreSpi : KeyStoreSpi() {
    private val keys get() = FakeAndroidKeyStore.keys
    override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    override fun engineStore(stream: OutputStream?, password: CharArray?) {}
    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
    override fun engineGetCertificate(alias: String): Certificate? = null
    override fun engineGetCreationDate(alias: String): Date? = FakeAndroidKeyStore.created[alias]
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
        keys[alias] = key as? SecretKey ?: throw KeyStoreException("only secret keys")
        FakeAndroidKeyStore.created[alias] = Date()
    }
    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
        throw UnsupportedOperationException()
    override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
    override fun engineDeleteEntry(alias: String) { keys.remove(alias); FakeAndroidKeyStore.created.remove(alias) }
    override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
    override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
    override fun engineSize(): Int = keys.size
    override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
    override fun engineIsCertificateEntry(alias: String): Boolean = false
    override fun engineGetCertificateAlias(cert: Certificate): String? = null
}
