/*
 * Immutable value combining an integer code with two strings, url and img.
 */
package com.evdevik.jujuwan.entity

data class SubFaceResult(
        val code: Int,
        val url: String,
        val img: String
                        )
