/*
 * Stand-in: the kotlinx.serialization types under the short names that the hand-written
 * serializers of SNSMessage call them by. Each member hands on to kotlinx.serialization.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class, SealedSerializationApi::class)

package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

/** Marks a class that carries its own hand-written serializer. */
@Target(AnnotationTarget.CLASS)
annotation class cv7

/** Marker type of the decoding constructors that take a seen-mask. */
class dv7

typealias d44<T> = KSerializer<T>

typealias ru7 = SerialDescriptor

/** The unknown-field error: kotlinx.serialization keeps its own constructor internal. */
class ua9(index: Int) : SerializationException("An unknown field for index $index")

/** A hand-written serializer: reads and writes through [yf1] and [k72]. */
interface h23<T> : KSerializer<T> {

    fun childSerializers(): Array<d44<*>>

    fun deserialize(decoder: yf1): T

    fun serialize(encoder: k72, value: T)

    override fun deserialize(decoder: Decoder): T = deserialize(yf1(decoder))

    override fun serialize(encoder: Encoder, value: T) = serialize(k72(encoder), value)
}

/** The descriptor of a class; `l` adds its elements in index order. */
open class g66(
    override val serialName: String,
    private val serializer: h23<*>?,
    override val elementsCount: Int,
) : SerialDescriptor {

    private val names = ArrayList<String>(elementsCount)
    private val optional = ArrayList<Boolean>(elementsCount)

    fun l(name: String, isOptional: Boolean) {
        names += name
        optional += isOptional
    }

    override val kind: SerialKind get() = StructureKind.CLASS

    override fun getElementName(index: Int): String = names[index]

    override fun getElementIndex(name: String): Int =
        names.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        serializer!!.childSerializers()[index].descriptor

    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun isElementOptional(index: Int): Boolean = optional[index]
}

/** The descriptor of an enum; `l` adds its constants in ordinal order. */
class q92(serialName: String, elementsCount: Int) : g66(serialName, null, elementsCount) {

    override val kind: SerialKind get() = SerialKind.ENUM

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        buildSerialDescriptor("$serialName.${getElementName(index)}", StructureKind.OBJECT)
}

class yf1(private val decoder: Decoder) {

    fun c(descriptor: ru7): az0 = az0(decoder.beginStructure(descriptor))

    fun B(descriptor: ru7): Int = decoder.decodeEnum(descriptor)
}

class k72(private val encoder: Encoder) {

    fun c(descriptor: ru7): bz0 = bz0(encoder.beginStructure(descriptor))

    fun m(descriptor: ru7, index: Int) = encoder.encodeEnum(descriptor, index)
}

class az0(private val decoder: CompositeDecoder) : CompositeDecoder by decoder {

    fun m(): Boolean = decodeSequentially()

    fun v(descriptor: ru7): Int = decodeElementIndex(descriptor)

    fun <T> y(descriptor: ru7, index: Int, deserializer: DeserializationStrategy<T>, previousValue: T?): T =
        decodeSerializableElement(descriptor, index, deserializer, previousValue)

    fun <T : Any> k(descriptor: ru7, index: Int, deserializer: DeserializationStrategy<T?>, previousValue: T?): T? =
        decodeNullableSerializableElement(descriptor, index, deserializer, previousValue)

    fun b(descriptor: ru7) = endStructure(descriptor)
}

class bz0(private val encoder: CompositeEncoder) : CompositeEncoder by encoder {

    fun e(descriptor: ru7, index: Int): Boolean = shouldEncodeElementDefault(descriptor, index)

    fun <T : Any> C(descriptor: ru7, index: Int, serializer: SerializationStrategy<T>, value: T?) =
        encodeNullableSerializableElement(descriptor, index, serializer, value)

    fun b(descriptor: ru7) = endStructure(descriptor)
}

object f66 {

    /** Throws the missing-field error for the elements of [goldenMask] that [seen] lacks. */
    fun a(seen: Int, goldenMask: Int, descriptor: ru7) = throwMissingFieldException(seen, goldenMask, descriptor)
}

object wa0 {

    fun <T : Any> u(serializer: d44<T>): d44<T?> = serializer.nullable
}

object nf8 : d44<String> by String.serializer() {

    val a: d44<String> get() = this
}

object fl4 : d44<Long> by Long.serializer()
