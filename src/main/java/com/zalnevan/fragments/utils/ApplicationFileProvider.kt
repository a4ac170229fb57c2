/*
 * An empty FileProvider subclass; all of its behaviour comes from FileProvider.
 */
package com.zalnevan.fragments.utils

import androidx.core.content.FileProvider

class ApplicationFileProvider : FileProvider()
