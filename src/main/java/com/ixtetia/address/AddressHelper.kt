/*
 * Converts home addresses between three shapes: geocoding results, the StreetAddresses model, and
 * ordered lists of named AddressComponent fields. There is one stateless mapper object per region,
 * and the companion's `for` picks one. A mapper turns a StreetAddresses, or null for a blank
 * template, into a field list whose flags mark optional, numeric and country fields. Editing a
 * list maps it back to StreetAddresses, with fullAddress built by mapToDisplayAddress. A geocoding
 * result maps straight to StreetAddresses, keeping its raw components and coordinate. Shared
 * companion helpers look up values, convert country codes and display names, and join address
 * groups.
 */
package com.ixtetia.address

import com.ixtetia.common.extensions.countries
import com.ixtetia.common.extensions.getCountryCodeFor
import com.ixtetia.common.extensions.getDisplayNameFor
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.enums.ModuleRegion
import com.ixtetia.models.AddressComponent
import com.ixtetia.models.EmployeeContactDetails.StreetAddresses
import com.ixtetia.models.GoogleMapsComponents

sealed class AddressHelper {

  abstract fun mapToStreetAddress(result: GoogleMapsComponents.Result?): StreetAddresses

  abstract fun mapToStreetAddress(components: List<AddressComponent>): StreetAddresses

  abstract fun mapFromStreetAddresses(address: StreetAddresses?): List<AddressComponent>

  abstract fun mapToDisplayAddress(components: List<AddressComponent>): String

  /**
   * Uses each mapper's blank template (mapFromStreetAddresses(null)) as the list of required
   * fields: every non-optional entry is returned when the input has no entry of that name or the
   * first such entry is null or blank. For Australia, an input with Street = "" and all other
   * fields filled returns just the template's Street entry, whose value is null. An empty input
   * returns every required entry.
   */
  fun validate(components: List<AddressComponent>): List<AddressComponent> =
    mapFromStreetAddresses(null).filter { !it.isOptional }.let { required ->
      val requiredNames = required.map { it.name }
      required.filter { requiredComponent ->
        components.find { it.name == requiredComponent.name && requiredNames.contains(it.name) }?.value.isNullOrBlank()
      }
    }

  object AustraliaMapper : AddressHelper() {

    /**
     * Internal values are the AddressComponent names used in field lists. Geocoding values are
     * matched against each result component's types list.
     */
    enum class Component(val value: String) {
      Australia("Australia"),
      HomeAddress("HomeAddress"),

      // internal
      Unit("Unit"),
      Street("Street"),
      Suburb("Suburb"),
      State("State"),
      Postcode("Postcode"),
      CountryUpper("Country"),

      // google maps
      StreetNumber("street_number"),
      Route("route"),
      Locality("locality"),
      PostalCode("postal_code"),
      Neighborhood("neighborhood"),
      AdministrativeAreaLevel1("administrative_area_level_1"),
      AdministrativeAreaLevel2("administrative_area_level_2"),
      CountryLower("country")
    }

    /**
     * Each field takes the first entry of its name with a non-blank value. If the country display
     * name has no known code, countryCode falls back to the literal "Australia" rather than a
     * code. Raw components and coordinate exist only for geocoded addresses, so both are null
     * here.
     */
    override fun mapToStreetAddress(components: List<AddressComponent>): StreetAddresses =
      StreetAddresses(
        type = Component.HomeAddress.value,
        unitCode = components.valueForComponent(Component.Unit.value),
        street = components.valueForComponent(Component.Street.value),
        suburb = components.valueForComponent(Component.Suburb.value),
        state = components.valueForComponent(Component.State.value),
        postCode = components.valueForComponent(Component.Postcode.value),
        countryCode = components.valueForComponent(Component.CountryUpper.value).getCountryCodeForDisplayName(Component.Australia.value),
        fullAddress = mapToDisplayAddress(components),
        components = null,
        coordinate = null
      )

    /**
     * With a null address every value is null except Country, which falls back to the display name
     * "Australia" whenever the code lookup yields null. The list order is the field order, and
     * validate relies on the isOptional flags set here.
     */
    override fun mapFromStreetAddresses(address: StreetAddresses?): List<AddressComponent> =
      listOf(
        AddressComponent(
          name = Component.Unit.value,
          value = address?.unitCode,
          isOptional = true
        ),
        AddressComponent(
          name = Component.Street.value,
          value = address?.street
        ),
        AddressComponent(
          name = Component.Suburb.value,
          value = address?.suburb
        ),
        AddressComponent(
          name = Component.State.value,
          value = address?.state
        ),
        AddressComponent(
          name = Component.Postcode.value,
          value = address?.postCode,
          isNumerical = true
        ),
        AddressComponent(
          name = Component.CountryUpper.value,
          value = address?.countryCode.getDisplayAddressForCountry(Component.Australia.value),
          isCountry = true
        )
      )

    /**
     * Takes long names from the first result component carrying each type, except countryCode,
     * which takes the short name. unitCode is always null because the result holds no unit.
     */
    override fun mapToStreetAddress(result: GoogleMapsComponents.Result?): StreetAddresses {
      val address: StreetAddresses = if (result != null) {
        // Street number and route are joined with a space, and null or blank parts are dropped:
        // "10" and "Main St" give "10 Main St", a route alone gives just the route, and neither
        // gives "".
        val streetAddress = listOf(
          result.valueForComponent(Component.StreetNumber.value),
          result.valueForComponent(Component.Route.value)
        )
          .filter(String?::isNeitherNullNorBlank)
          .joinToString(separator = " ")

        // Locality is preferred and neighborhood is the fallback; for the state, administrative
        // level 1 is preferred and level 2 is the fallback.
        val suburb = result.valueForComponent(Component.Locality.value) ?: result.valueForComponent(Component.Neighborhood.value)
        val state = result.valueForComponent(Component.AdministrativeAreaLevel1.value) ?: result.valueForComponent(Component.AdministrativeAreaLevel2.value)

        StreetAddresses(
          type = Component.HomeAddress.value,
          unitCode = null,
          street = streetAddress,
          suburb = suburb,
          state = state,
          postCode = result.valueForComponent(Component.PostalCode.value),
          countryCode = result.valueForComponent(Component.CountryLower.value, true),
          fullAddress = result.formatted_address,
          components = result.streetAddressComponents(),
          coordinate = result.coordinate
        )
      } else {
        // A null result yields a StreetAddresses with only its type set.
        StreetAddresses(type = Component.HomeAddress.value)
      }

      return address
    }

    override fun mapToDisplayAddress(components: List<AddressComponent>): String {
      val streetAddress = mutableListOf<String>()
      val suburb = mutableListOf<String>()
      val state = mutableListOf<String>()
      val country = mutableListOf<String>()

      // Unit and street combine as "unit/street"; a unit without a street still gives "unit/", and
      // a street without a unit stands alone.
      val unit = components.valueForComponent(Component.Unit.value)
      val street = components.valueForComponent(Component.Street.value)
      val suburbValue = components.valueForComponent(Component.Suburb.value)
      val stateValue = components.valueForComponent(Component.State.value)
      val postCode = components.valueForComponent(Component.Postcode.value)
      val countryValue = components.valueForComponent(Component.CountryUpper.value)

      (unit
        ?.let { unitValue ->
          street?.let { streetValue ->
            "$unitValue/$streetValue"
          }
            ?: "$unitValue/"
        }
        ?: street)
        ?.let(streetAddress::add)

      suburbValue?.let(suburb::add)
      stateValue?.let(state::add)
      // The postcode joins the state group, so it prints after the state, separated by a space
      // rather than a comma.
      postCode?.let(state::add)
      countryValue?.let(country::add)

      // Empty groups are dropped. Unit "3", Street "10 Main St", Suburb "Carlton", State "VIC",
      // Postcode "3053", Country "Australia" give "3/10 Main St, Carlton, VIC 3053, Australia".
      return listOf(
        streetAddress,
        suburb,
        state,
        country
      ).toAddress()
    }
  }

  object NewZealandMapper : AddressHelper() {

    enum class Component(val value: String) {
      NewZealand("New Zealand"),
      HomeAddress("HomeAddress"),

      // internal
      Unit("Unit"),
      Street("Street"),
      Suburb("Suburb"),
      Region("Region"),
      Postcode("Postcode"),
      Country("Country")
    }

    /**
     * The NZ Region field is stored in StreetAddresses.state. A country name with no known code
     * falls back to the literal "New Zealand".
     */
    override fun mapToStreetAddress(components: List<AddressComponent>): StreetAddresses =
      StreetAddresses(
        type = Component.HomeAddress.value,
        unitCode = components.valueForComponent(Component.Unit.value),
        street = components.valueForComponent(Component.Street.value),
        suburb = components.valueForComponent(Component.Suburb.value),
        state = components.valueForComponent(Component.Region.value),
        postCode = components.valueForComponent(Component.Postcode.value),
        countryCode = components.valueForComponent(Component.Country.value).getCountryCodeForDisplayName(Component.NewZealand.value),
        fullAddress = mapToDisplayAddress(components),
        components = null,
        coordinate = null
      )

    /**
     * Unlike Australia, Suburb is optional here, so validate does not require it; Region is read
     * from and written to the state field.
     */
    override fun mapFromStreetAddresses(address: StreetAddresses?): List<AddressComponent> =
      listOf(
        AddressComponent(
          name = Component.Unit.value,
          value = address?.unitCode,
          isOptional = true
        ),
        AddressComponent(
          name = Component.Street.value,
          value = address?.street
        ),
        AddressComponent(
          name = Component.Suburb.value,
          value = address?.suburb,
          isOptional = true
        ),
        AddressComponent(
          name = Component.Region.value,
          value = address?.state
        ),
        AddressComponent(
          name = Component.Postcode.value,
          value = address?.postCode,
          isNumerical = true
        ),
        AddressComponent(
          name = Component.Country.value,
          value = address?.countryCode.getDisplayAddressForCountry(Component.NewZealand.value),
          isCountry = true
        )
      )

    /**
     * Geocoding results use the Australian rules unchanged, so the locality or neighborhood goes
     * to suburb and the administrative area goes to state, which this mapper shows as Region.
     */
    override fun mapToStreetAddress(result: GoogleMapsComponents.Result?): StreetAddresses =
      AustraliaMapper.mapToStreetAddress(result)

    /**
     * This matches the Australian layout, with Region taking the place of State and the postcode
     * printed after the region.
     */
    override fun mapToDisplayAddress(components: List<AddressComponent>): String {
      val streetAddress = mutableListOf<String>()
      val suburb = mutableListOf<String>()
      val region = mutableListOf<String>()
      val country = mutableListOf<String>()

      val unit = components.valueForComponent(Component.Unit.value)
      val street = components.valueForComponent(Component.Street.value)
      val suburbValue = components.valueForComponent(Component.Suburb.value)
      val regionValue = components.valueForComponent(Component.Region.value)
      val postCode = components.valueForComponent(Component.Postcode.value)
      val countryValue = components.valueForComponent(Component.Country.value)

      (unit
        ?.let { unitValue ->
          street?.let { streetValue ->
            "$unitValue/$streetValue"
          }
            ?: "$unitValue/"
        }
        ?: street)
        ?.let(streetAddress::add)

      suburbValue?.let(suburb::add)
      regionValue?.let(region::add)
      postCode?.let(region::add)
      countryValue?.let(country::add)

      return listOf(
        streetAddress,
        suburb,
        region,
        country
      ).toAddress()
    }
  }

  object SingaporeMapper : AddressHelper() {

    enum class Component(val value: String) {
      Singapore("Singapore"),
      HomeAddress("HomeAddress"),

      // internal
      Street("Street"),
      Unit("Unit"),
      State("State"),
      Postcode("Postcode"),
      CountryUpper("Country"),

      // google maps
      Premise("premise"),
      StreetNumber("street_number"),
      Route("route"),
      Locality("locality"),
      PostalCode("postal_code"),
      CountryLower("country")
    }

    /**
     * Singapore has no suburb field, so suburb is always null. A country name with no known code
     * falls back to the literal "Singapore".
     */
    override fun mapToStreetAddress(components: List<AddressComponent>): StreetAddresses =
      StreetAddresses(
        type = Component.HomeAddress.value,
        street = components.valueForComponent(Component.Street.value),
        unitCode = components.valueForComponent(Component.Unit.value),
        suburb = null,
        state = components.valueForComponent(Component.State.value),
        postCode = components.valueForComponent(Component.Postcode.value),
        countryCode = components.valueForComponent(Component.CountryUpper.value).getCountryCodeForDisplayName(Component.Singapore.value),
        fullAddress = mapToDisplayAddress(components),
        components = null,
        coordinate = null
      )

    /**
     * There is no Suburb entry, and State is optional, so validate requires only Street, Postcode
     * and Country.
     */
    override fun mapFromStreetAddresses(address: StreetAddresses?): List<AddressComponent> =
      listOf(
        AddressComponent(
          name = Component.Street.value,
          value = address?.street
        ),
        AddressComponent(
          name = Component.Unit.value,
          value = address?.unitCode,
          isOptional = true
        ),
        AddressComponent(
          name = Component.State.value,
          value = address?.state,
          isOptional = true
        ),
        AddressComponent(
          name = Component.Postcode.value,
          value = address?.postCode,
          isNumerical = true
        ),
        AddressComponent(
          name = Component.CountryUpper.value,
          value = address?.countryCode.getDisplayAddressForCountry(Component.Singapore.value),
          isCountry = true
        )
      )

    override fun mapToStreetAddress(result: GoogleMapsComponents.Result?): StreetAddresses {
      val address: StreetAddresses = if (result != null) {
        val premise = result.valueForComponent(Component.Premise.value)
        // A premise, when present, replaces the street number ahead of the route; otherwise the
        // street number is used.
        val streetNumber = premise ?: result.valueForComponent(Component.StreetNumber.value)
        val streetAddress = listOf(
          streetNumber,
          result.valueForComponent(Component.Route.value)
        )
          .filter(String?::isNeitherNullNorBlank)
          .joinToString(separator = " ")

        val suburb = null
        // The locality becomes the state, and the literal "Singapore" is used when the result has
        // no locality.
        val state = result.valueForComponent(Component.Locality.value) ?: Component.Singapore.value

        StreetAddresses(
          type = Component.HomeAddress.value,
          unitCode = null,
          street = streetAddress,
          suburb = suburb,
          state = state,
          postCode = result.valueForComponent(Component.PostalCode.value),
          countryCode = result.valueForComponent(Component.CountryLower.value, true),
          fullAddress = result.formatted_address,
          components = result.streetAddressComponents(),
          coordinate = result.coordinate
        )
      } else {
        StreetAddresses(type = Component.HomeAddress.value)
      }

      return address
    }

    /**
     * The unit is its own comma-separated group after the street, not a "unit/" prefix. Street "1
     * Orchard Rd", Unit "#05-01", State "Singapore", Postcode "238801", Country "Singapore" give
     * "1 Orchard Rd, #05-01, Singapore 238801, Singapore".
     */
    override fun mapToDisplayAddress(components: List<AddressComponent>): String {
      val streetAddress = mutableListOf<String>()
      val unit = mutableListOf<String>()
      val state = mutableListOf<String>()
      val country = mutableListOf<String>()

      val street = components.valueForComponent(Component.Street.value)
      val unitValue = components.valueForComponent(Component.Unit.value)
      val stateValue = components.valueForComponent(Component.State.value)
      val postCode = components.valueForComponent(Component.Postcode.value)
      val countryValue = components.valueForComponent(Component.CountryUpper.value)

      street?.let(streetAddress::add)
      unitValue?.let(unit::add)
      stateValue?.let(state::add)
      postCode?.let(state::add)
      countryValue?.let(country::add)

      return listOf(
        streetAddress,
        unit,
        state,
        country
      ).toAddress()
    }
  }

  companion object {

    /**
     * Copies each raw component's long name, short name and types. A null result list stays null.
     */
    private fun GoogleMapsComponents.Result.streetAddressComponents(): List<StreetAddresses.Component>? =
      address_components?.map { component -> StreetAddresses.Component(component?.long_name, component?.short_name, component?.types) }

    private fun String?.getCountryCodeForDisplayName(default: String): String =
      countries().getCountryCodeFor(this) ?: default

    private fun String?.getDisplayAddressForCountry(default: String): String =
      countries().getDisplayNameFor(this) ?: default

    /**
     * Each inner group is joined with spaces, groups that end up blank are dropped, and the rest
     * are joined with ", ". All-empty input gives "".
     */
    private fun List<List<String>>.toAddress(): String =
      map { it.joinToString(separator = " ") }
        .filter(String::isNotBlank)
        .joinToString(", ")

    /**
     * Picks the first entry with this name whose value is non-blank, so a blank duplicate earlier
     * in the list is skipped in favour of a later filled one.
     */
    private fun List<AddressComponent>.valueForComponent(name: String): String? = find { it.name == name && it.value.isNeitherNullNorBlank }?.value

    /**
     * Matches the first component whose types list contains the name, and null components or types
     * never match. shortName chooses short_name over long_name.
     */
    private fun GoogleMapsComponents.Result.valueForComponent(name: String, shortName: Boolean = false): String? =
      address_components?.find { it?.types?.contains(name) ?: false }?.let { if (shortName) it.short_name else it.long_name }

    /**
     * Latitude and longitude are converted to strings, and each is null when geometry, location or
     * the value itself is missing. A Coordinate object is always returned.
     */
    private val GoogleMapsComponents.Result.coordinate: StreetAddresses.Coordinate
      get() {
        val latitude = geometry?.location?.lat?.toString()
        val longitude = geometry?.location?.lng?.toString()
        return StreetAddresses.Coordinate(latitude, longitude)
      }

    /**
     * Adding a region to ModuleRegion needs a new branch here, because this when is an expression
     * and must cover every case to compile.
     */
    fun `for`(region: ModuleRegion): AddressHelper =
      when (region) {
        ModuleRegion.NEW_ZEALAND -> NewZealandMapper
        ModuleRegion.AUSTRALIA -> AustraliaMapper
        ModuleRegion.SINGAPORE -> SingaporeMapper
      }
  }
}
