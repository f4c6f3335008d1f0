/*
 * Configures the purchases SDK for the stored session user and logs each customer-info update it
 * reports back. configure() first turns a legacy User in SessionStore into a UserApiModel, then
 * uses that model's id as the app user ID, and registers this object as the listener only after
 * Purchases.configure.
 */
package app.billing

import android.content.Context
import com.melsaria.chrisheria.data.models.User
import com.melsaria.chrisheria.jmrefactor.data.model.model.UserApiModel
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import ma.SessionStore
import uc.LogHolder

class PurchasesSetupListener(val context: Context): UpdatedCustomerInfoListener {

    fun configure() {
        val builder = PurchasesConfiguration.Builder(
            context,
            "REVENUECAT_API_KEY"
        )
        // Migrate a stored legacy user to the API model
        val storedUser = SessionStore.get<Any?>("user")
        if(storedUser is User) {
            SessionStore.put(storedUser.toMigrateToUserApiModel(), "user")
        }
        // Throws if no user or id is stored; the id is converted to Int and then to text, so an id
        // of 42 becomes "42".
        builder.appUserID(requireNotNull(SessionStore.get<UserApiModel>("user")?.id).toInt().toString())
        Purchases.configure(builder.build())
        Purchases.sharedInstance.setUpdatedCustomerInfoListener(this)
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        LogHolder.d(customerInfo.toString())
    }

}
