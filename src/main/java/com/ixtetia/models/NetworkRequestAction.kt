/*
 * Verbs that describe what a request was doing. value is spliced into parseFor's fallback
 * messages, and continuousVerb gives the -ing form.
 */
package com.ixtetia.models

enum class NetworkRequestAction(val value:String) {
    UPLOAD("upload"),
    CREATE("create"),
    UPDATE("update"),
    DELETE("delete"),
    WITHDRAW("withdraw"),
    SUBMIT("submit"),
    SAVE("save"),
    CHANGE("change"),
    REGISTER("register"),
    LOAD("load"),
    DUPLICATE("duplicate"),
    ACKNOWLEDGE("acknowledge"),
    RESET("reset"),
    GENERATE("generate");

    /**
     * The when is exhaustive, so any new constant must be added to one group. For example, LOAD
     * gives loading, SAVE drops its final e to give saving, and RESET gives resetting.
     */
    fun continuousVerb(): String {
        return when (this) {
            UPLOAD, WITHDRAW, REGISTER, LOAD -> value + "ing"
            DELETE, UPDATE, CREATE, SAVE, CHANGE, DUPLICATE, ACKNOWLEDGE, GENERATE -> value.dropLast(1) + "ing"
            SUBMIT, RESET -> value + "ting" // Double the 'T' before adding 'ing'
        }
    }
}
