// Stand-in for ML Kit face detection (not served here; its detector runs only on a device). It finds one
// face in every non-empty image, centred in the upright frame and as wide as FACE_SHARE of it, so the
// face's size follows the image it is given: the eye contours (LEFT_EYE is the one on the image's left)
// and eye landmarks are placed from that box. An image with no pixels has no face.
package com.google.mlkit.vision.face

import android.graphics.PointF
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

interface FaceDetector : java.io.Closeable {
    fun process(image: InputImage): Task<List<Face>>
}

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = CentredFaceDetector(options)
}

private class CentredFaceDetector(private val options: FaceDetectorOptions) : FaceDetector {

    override fun process(image: InputImage): Task<List<Face>> {
        // Positions are reported in the image turned upright by its rotation.
        val turned = image.rotationDegrees % 180 != 0
        val width = (if (turned) image.height else image.width).toFloat()
        val height = (if (turned) image.width else image.height).toFloat()
        if (width <= 0f || height <= 0f || FACE_SHARE < options.minFaceSize) return Tasks.forResult(emptyList())

        val faceWidth = width * FACE_SHARE
        val faceHeight = minOf(faceWidth * 1.25f, height)
        val eyeY = (height - faceHeight) / 2 + faceHeight * 0.4f
        val leftEye = PointF(width / 2 - faceWidth * 0.2f, eyeY)
        val rightEye = PointF(width / 2 + faceWidth * 0.2f, eyeY)
        val contours = if (options.contourMode == FaceDetectorOptions.CONTOUR_MODE_ALL) {
            listOf(
                FaceContour(FaceContour.LEFT_EYE, eyeOutline(leftEye, faceWidth * 0.1f, faceWidth * 0.05f)),
                FaceContour(FaceContour.RIGHT_EYE, eyeOutline(rightEye, faceWidth * 0.1f, faceWidth * 0.05f))
            )
        } else {
            emptyList()
        }
        val landmarks = listOf(
            FaceLandmark(FaceLandmark.LEFT_EYE, leftEye),
            FaceLandmark(FaceLandmark.RIGHT_EYE, rightEye)
        )
        return Tasks.forResult(listOf(Face(contours, landmarks)))
    }

    /** This detector holds nothing to release. */
    override fun close() {}

    /** 16 points on an ellipse around an eye's centre. */
    private fun eyeOutline(centre: PointF, halfWidth: Float, halfHeight: Float): List<PointF> =
        (0 until 16).map { i ->
            val a = 2 * PI * i / 16
            PointF(centre.x + halfWidth * cos(a).toFloat(), centre.y + halfHeight * sin(a).toFloat())
        }

    companion object {
        /** The face's width over the upright image's width. */
        private const val FACE_SHARE = 0.4f
    }
}
