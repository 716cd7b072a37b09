// Stands in for Coil's decoders: Skia decodes every format here (of an animated image, its first frame).
package coil.decode

interface Decoder {
    interface Factory
}

/**
 * An empty marker here; Coil's factory builds a GIF decoder.
 */
class GifDecoder {
    class Factory : Decoder.Factory
}

class ImageDecoderDecoder {
    class Factory : Decoder.Factory
}
