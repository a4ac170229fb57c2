package com.ixtetia.employeeaddress

//Only use the API KEY in /maps/api/geocode
internal const val API_KEY = "YOUR_GOOGLE_MAPS_API_KEY"
