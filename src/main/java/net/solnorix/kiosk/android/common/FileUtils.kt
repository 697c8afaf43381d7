/*
 * Picks a folder for app photos and hands out a fixed-name JPEG file inside it. getOutputDirectory
 * prefers an app-named folder under the first external media directory and falls back to filesDir.
 * createDefaultFile runs on the IO dispatcher and deletes any earlier file first.
 */
package net.solnorix.kiosk.android.common

import androidx.appcompat.app.AppCompatActivity

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import net.solnorix.kiosk.R

object FileUtils {

    private const val DEFAULT_FILE_NAME = "siak-photo-file.jpg"

    internal fun getOutputDirectory(context: AppCompatActivity): File {
        val mediaDir = File(
            context.externalMediaDirs.firstOrNull(),
            context.resources.getString(R.string.app_name)
        ).apply { mkdirs() }
        return if (mediaDir.exists())
            mediaDir else context.filesDir
    }

    suspend fun createDefaultFile(context: AppCompatActivity): File = withContext(Dispatchers.IO) {
        File(getOutputDirectory(context), DEFAULT_FILE_NAME).apply {
            if (exists()) delete()
        }
    }
}
