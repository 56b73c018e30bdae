/*
 * Stand-in: the kotlinx.serialization pieces that the hand-written serializers of SNSMessage use
 * and that kotlinx.serialization keeps internal to itself, so that no other module can name them.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class, SealedSerializationApi::class)

package com.ixrevan.sns.internal.core.data.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.GeneratedSerializer

/** Marks a class that carries its own hand-written serializer. */
@Target(AnnotationTarget.CLASS)
annotation class CustomSerializable

/** Marker type of the decoding constructors that take a seen-mask. */
class SerializationConstructorMarker

/** The unknown-field error. */
class UnknownFieldException(index: Int) : SerializationException("An unknown field for index $index")

/** The descriptor of a class; `addElement` adds its elements in index order. */
open class PluginGeneratedSerialDescriptor(
    override val serialName: String,
    private val serializer: GeneratedSerializer<*>?,
    override val elementsCount: Int,
) : SerialDescriptor {

    private val names = ArrayList<String>(elementsCount)
    private val optional = ArrayList<Boolean>(elementsCount)

    fun addElement(name: String, isOptional: Boolean) {
        names += name
        optional += isOptional
    }

    override val kind: SerialKind get() = StructureKind.CLASS

    override fun getElementName(index: Int): String = names[index]

    override fun getElementIndex(name: String): Int =
        names.indexOf(name).takeIf { it >= 0 } ?: CompositeDecoder.UNKNOWN_NAME

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        serializer!!.childSerializers()[index].descriptor

    /**
     * This stub keeps no element annotations, so it always returns empty, unlike
     * kotlinx.serialization, which returns those pushed for that element.
     */
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun isElementOptional(index: Int): Boolean = optional[index]
}

/** The descriptor of an enum; `addElement` adds its constants in ordinal order. */
class EnumDescriptor(serialName: String, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(serialName, null, elementsCount) {

    override val kind: SerialKind get() = SerialKind.ENUM

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        buildSerialDescriptor("$serialName.${getElementName(index)}", StructureKind.OBJECT)
}
