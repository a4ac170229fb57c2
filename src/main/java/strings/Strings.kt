package strings

/**
 * The value itself when it has text, null when it is null or blank.
 */
fun stringOrNull(value: String?): String? = value?.takeIf { it.isNotBlank() }
