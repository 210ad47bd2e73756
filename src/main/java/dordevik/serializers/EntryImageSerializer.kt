/*
 * Reads and writes Entry.Image as a structure with one nullable element, content, whose value is
 * handled by ImageContentSerializer. Decoding loops over the element indices the decoder reports
 * and keeps the content together with a mask of which elements appeared. The constructor then
 * receives both. Encoding always writes the single element.
 */
package dordevik.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import serializers.ImageContent
import serializers.ImageContentSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object EntryImageSerializer : GeneratedSerializer<Entry.Image> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.stripe.android.dordevik.domain.Entry.Image"
    ) {
        element("content", ImageContentSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): Entry.Image = decoder.decodeStructure(descriptor) {
        var content: ImageContent? = null
        // Bit mask of the elements read so far
        var seen = 0
        var decoding = true
        while (decoding) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    // The content read so far is passed back as the previous value for this
                    // element.
                    content =
                        decodeNullableSerializableElement(descriptor, index, ImageContentSerializer, content)
                    // Sets bit 0 for element 0; when the input lacks content, the mask stays 0 and
                    // content stays null.
                    seen = 1
                }

                // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> decoding = false
                else -> throw UnknownFieldException(index)
            }
        }
        Entry.Image(seen, content)
    }

    override fun serialize(encoder: Encoder, value: Entry.Image) {
        encoder.encodeStructure(descriptor) {
            // Written even when content is null, as a nullable element.
            encodeNullableSerializableElement(descriptor, 0, ImageContentSerializer, value.content)
        }
    }

    /**
     * One serializer per descriptor element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ImageContentSerializer)
}
