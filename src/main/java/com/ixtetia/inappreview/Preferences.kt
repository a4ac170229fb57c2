package com.ixtetia.inappreview

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The store behind InAppPreferences: a preferences file of its own, apart from com.ixtetia.prefs.
 */
class Preferences @Inject constructor(@ApplicationContext context: Context) :
    SharedPreferences by context.getSharedPreferences("com.ixtetia.inapppreferences", Context.MODE_PRIVATE)
