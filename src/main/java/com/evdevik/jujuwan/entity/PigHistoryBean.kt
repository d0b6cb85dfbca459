package com.evdevik.jujuwan.entity

/**
 * One year of piggy-bank history: the year and its monthly records.
 */
data class PigHistoryBean(val year: String, val list: List<PigMonth?>)
