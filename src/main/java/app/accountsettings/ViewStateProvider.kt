/*
 * A zero-argument lambda whose result type depends on mode. Modes 0 to 4 each set one dialog or
 * picker flag and return Unit, and mode 6 builds a new CountryPickerState. Mode 5, mode 7 and
 * every other mode return a Boolean read from current view-model state. Nothing is cached, so each
 * invoke re-reads the fields and flags.
 */
package app.accountsettings

import android.content.res.Resources
import android.graphics.drawable.Drawable
import java.util.Locale
import kotlin.jvm.internal.Lambda
import n9.CountryItem
import n9.CountryPickerState

class ViewStateProvider(
    val viewModel: EditProfileViewModel,
    val mode: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // Only mode 0 shows something; modes 1 to 4 each hide one flag.
                viewModel.isConfirmationVisible.value = true
                return Unit
            }

            1 -> {
                viewModel.isConfirmationVisible.value = false
                return Unit
            }

            2 -> {
                viewModel.isErrorDialogVisible.value = false
                return Unit
            }

            3 -> {
                viewModel.isSuccessDialogVisible.value = false
                return Unit
            }

            4 -> {
                viewModel.isCountryPickerVisible.value = false
                return Unit
            }

            5 -> {
                // Both names must be non-blank, so "Ann" with " " gives false.
                return viewModel.firstNameField.current().text.isNotBlank() &&
                    viewModel.lastNameField.current().text.isNotBlank()
            }

            6 -> {
                val flagProvider = viewModel.countryFlagProvider
                val availableLocales = Locale.getAvailableLocales()
                val countries = ArrayList<CountryItem>()
                for (locale in availableLocales) {
                    var item: CountryItem? = null
                    var drawable: Drawable? = null
                    try {
                        val context = flagProvider.context
                        val resourceName = locale.country.lowercase(Locale.ROOT)
                        val resources: Resources = context.resources
                        // getIdentifier returns 0 when no drawable matches the lowercased country
                        // code, and getDrawable then throws, so that locale gets no item.
                        drawable = resources.getDrawable(resources.getIdentifier(resourceName, "drawable", context.packageName))
                    } catch (e: Throwable) {
                        // No flag drawable for this locale; it is left out.
                    }
                    if (drawable != null) {
                        item = CountryItem(drawable, locale.getDisplayCountry(Locale.US))
                    }
                    if (item != null) {
                        countries.add(item)
                    }
                }
                // distinctBy keeps the first locale seen for each display name, so locales sharing
                // a country give one entry, which B2.a_2(1) then orders.
                val sorted = countries.distinctBy { it.name }.sortedWith(B2.a_2(1))
                return CountryPickerState(sorted)
            }

            7 -> {
                // true while no save is in progress.
                return !(viewModel.isSaving.value as Boolean)
            }

            else -> {
                val saved = viewModel.savedProfile.value as SavedProfile?
                return if (saved == null) {
                    false
                } else if (!(viewModel.isProfileLoaded.value as Boolean)) {
                    false
                } else {
                    // The result is true if any of the six fields differs from the saved copy:
                    // editing "Ann" to "Anna" gives true, and typing "Ann" back with the rest
                    // unchanged gives false.
                    viewModel.firstNameField.current().text != saved.firstName ||
                        viewModel.lastNameField.current().text != saved.lastName ||
                        viewModel.cityField.current().text != saved.city ||
                        viewModel.addressField.current().text != saved.address ||
                        viewModel.countryField.current().text != saved.country ||
                        viewModel.phoneField.current().text != saved.phone
                }
            }
        }
    }
}
