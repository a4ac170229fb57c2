package com.ixtetia.common.extensions
