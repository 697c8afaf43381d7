// Stand-in for ML Kit's face detector options (not served here), with the builder calls
// MarkingPointWithoutContactActivity makes.
package com.google.mlkit.vision.face

class FaceDetectorOptions private constructor(internal val contourMode: Int, internal val minFaceSize: Float) {

    class Builder {
        private var contourMode = CONTOUR_MODE_NONE
        private var minFaceSize = 0.1f

        fun setContourMode(contourMode: Int): Builder = apply { this.contourMode = contourMode }

        /** The smallest face to report, as its width over the image's width. */
        fun setMinFaceSize(minFaceSize: Float): Builder = apply { this.minFaceSize = minFaceSize }

        /** The stand-in finds one face per image, so there is nothing to track between images. */
        fun enableTracking(): Builder = this

        fun build(): FaceDetectorOptions = FaceDetectorOptions(contourMode, minFaceSize)
    }

    companion object {
        private const val CONTOUR_MODE_NONE = 1
        const val CONTOUR_MODE_ALL = 2
    }
}
