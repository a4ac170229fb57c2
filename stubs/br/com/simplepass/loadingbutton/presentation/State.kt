// Stand-in for loading-button-android 2.2.0 (br.com.simplepass:loading-button-android), which the
// registry does not serve; written from the app's calls, not from the library's source.
package br.com.simplepass.loadingbutton.presentation

/** Where the button is in its morph-to-spinner animation. */
enum class State {
    BEFORE_DRAW,
    IDLE,
    MORPHING,
    MORPHING_REVERT,
    WAITING_PROGRESS,
    PROGRESS,
    DONE,
    WAITING_DONE,
    STOPPED,
    WAITING_TO_STOP
}
