/*
 * Groups app-wide constants in nested holder classes: two integer report type codes, thirty-one
 * string values under StringKeys, and one default tag on the outer companion. Every string field
 * is the result of calling StringDecoder.decode with two byte arrays. Because each field lives in
 * a companion object, its decode call runs once, when that holder class is initialized, and the
 * result is then shared by every caller. @JvmField makes each one a plain static field for Java
 * callers instead of a getter.
 */
package unnamed

/**
 * The outer class holds no instance state; it is reached only through its nested classes and its
 * companion.
 */
class AppConstants2 {
    /**
     * Integer codes for report types.
     */
    class ReportTypes {
        companion object {
            /**
             * As const val, these are inlined at each use site at compile time, so changing a
             * value needs every caller to be recompiled.
             */
            const val typeFirst = 1
            const val typeSecond = 2
        }
    }

    /**
     * All thirty-one keys share one static initializer. Touching any of them runs every decode
     * call below, in declaration order.
     */
    class StringKeys {
        companion object {
            @JvmField
            val stringKey01 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey02 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey03 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey04 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey05 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey06 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey07 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey08 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey09 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey10 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            /**
             * If any decode call in this block throws, the holder fails to initialize with
             * ExceptionInInitializerError. Later accesses to any key in it then fail with
             * NoClassDefFoundError.
             */
            @JvmField
            val stringKey11 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey12 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey13 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey14 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey15 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey16 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey17 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey18 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey19 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey20 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey21 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey22 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey23 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey24 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey25 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey26 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey27 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey28 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey29 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            @JvmField
            val stringKey30 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
            /**
             * This is the last key; its decode call runs after the thirty entries above it.
             */
            @JvmField
            val stringKey31 = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        }
    }

    /**
     * Nested classes are separate JVM classes, so initializing this companion decodes only
     * defaultTag. It does not run the StringKeys initializer.
     */
    companion object {
        /**
         * Computed once on first access to AppConstants2's companion and shared afterwards.
         */
        @JvmField
        val defaultTag = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
