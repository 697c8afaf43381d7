// Stand-in for ML Kit face detection's results (not served here): a detected face with its contours and
// landmarks, holding only what MarkingPointWithoutContactActivity and WithoutContactViewModel read.
// Positions are in the upright image, in pixels.
package com.google.mlkit.vision.face

import android.graphics.PointF

class Face internal constructor(
    val allContours: List<FaceContour>,
    private val landmarks: List<FaceLandmark>
) {
    fun getLandmark(landmarkType: Int): FaceLandmark? = landmarks.firstOrNull { it.landmarkType == landmarkType }
}

class FaceContour internal constructor(val faceContourType: Int, val points: List<PointF>) {
    companion object {
        const val LEFT_EYE = 1
        const val RIGHT_EYE = 2
    }
}

class FaceLandmark internal constructor(internal val landmarkType: Int, val position: PointF) {
    companion object {
        const val LEFT_EYE = 1
        const val RIGHT_EYE = 2
    }
}
