/*
 * Walks the checkout from an order's detail screen through adding and editing a delivery address
 * to the payment screen, checking after each step what the backend's store holds. The order is
 * created with no address, so checkout opens the address form first. The pick helper moves the
 * province or city picker by calling NumberPicker's private setValueInternal through reflection
 * and then dismisses the picker's dialog. Once an address is saved and then edited, continue on
 * Shipping sets it on the order and opens payment.
 */
package cn.dravotro.opti.android.ui.checkout.shipping

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import cn.dravotro.opti.android.BackendRule
import cn.dravotro.opti.android.Host
import cn.dravotro.opti.android.R
import cn.dravotro.opti.android.data.mapper.toOrder
import cn.dravotro.opti.android.data.model.ApiCreateOrderRequest
import cn.dravotro.opti.android.ui.checkout.address.AddressDetailActivity
import cn.dravotro.opti.android.ui.checkout.payment.PaymentActivity
import cn.dravotro.opti.android.ui.common.IntentResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class ShippingTest {

    @get:Rule
    val rule = BackendRule()

    /** Scrolls the picker that shows to the entry at index, as a user's swipe does, and closes it. */
    private fun Host.pick(index: Int): Host {
        // Passing true as the second argument makes the picker notify its value-change listener,
        // as a real swipe would.
        ReflectionHelpers.callInstanceMethod<Unit>(view<NumberPicker>(R.id.text_picker), "setValueInternal",
            ClassParameter.from(Int::class.javaPrimitiveType, index), ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        // Dismisses the picker's dialog; settle then runs pending UI work so the form shows the
        // choice before the next step.
        dialog()!!.dismiss()
        return settle()
    }

    private fun Host.text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun `a new address is added with a province and city from the picker, edited, and set on the order`() {
        val host = Host().signIn(rule.backend)
        val user = rule.backend.store.user("13800000001")!!
        val order = rule.backend.store.createOrder(user, rule.gson.toJsonTree(ApiCreateOrderRequest("ms-1001-a", "ln-160b")).asJsonObject)
        host.launch(IntentResolver.OrderIntent().getDestination(order.toOrder())(host.app)).click(R.id.order_button_checkout)
        // No address yet: the address form opens at once.
        assertTrue(host.activity is AddressDetailActivity)
        // Continue stays disabled while the form is empty.
        assertFalse(host.view<View>(R.id.address_detail_button_continue).isEnabled)
        host.type(R.id.address_full_name_edit, "Li Lei").type(R.id.address_contact_number_edit, "13900000002")
            .type(R.id.address_address_line_1_edit, "1 Jiefang Road")
        host.click(R.id.address_province_edit).pick(2)
        // Picking province index 2 also fills the city field, here with 石家庄市.
        assertEquals("河北省" to "石家庄市", host.text(R.id.address_province_edit) to host.text(R.id.address_city_edit))
        // City index 1 gives 唐山市, which the saved address below shows.
        host.click(R.id.address_city_edit).pick(1)
        // The delivery-option tip opens a dialog that must be closed with OK before continue is
        // clicked.
        host.click(R.id.address_delivery_option_tip)
        assertTrue(host.dialog()!!.isShowing)
        host.click(R.id.dialog_btn_ok).click(R.id.address_detail_button_continue)
        assertEquals(listOf("Li Lei 13900000002 河北省 唐山市 1 Jiefang Road"),
            user.addresses.map { "${it.fullname} ${it.contactPhoneNumber} ${it.province} ${it.city} ${it.addressLine1}" })
        assertTrue(host.activity is ShippingActivity)
        // The edit icon in the row reopens the form for that address; continue saves the change in
        // place, so the user still has one address.
        host.row(R.id.shipping_address_list, "Li Lei").findViewById<View>(R.id.address_item_edit_image).performClick()
        host.settle().type(R.id.address_full_name_edit, "Han Meimei").click(R.id.address_detail_button_continue)
        assertEquals(listOf("Han Meimei"), user.addresses.map { it.fullname })
        // Continue on Shipping puts the chosen address on the order and opens payment.
        host.click(R.id.address_detail_button_continue)
        assertTrue(host.activity is PaymentActivity)
        assertEquals("Han Meimei 唐山市", user.orders.single().deliveryAddress!!.let { "${it.fullName} ${it.city}" })
    }
}
