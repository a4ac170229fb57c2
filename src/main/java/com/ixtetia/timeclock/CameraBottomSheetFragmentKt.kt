package com.ixtetia.timeclock
