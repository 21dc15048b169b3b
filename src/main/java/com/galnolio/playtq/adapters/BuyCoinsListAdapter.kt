/*
 * Renders each WalletPricingItem as a row through the TemplateListAdapter base, which calls
 * createBinding to inflate the row layout and bind to fill it. bind writes the quantity and a
 * price with a currency symbol, then sends taps on the price and quantity text to the coin view,
 * so all three report the same item to the listener.
 */
package com.galnolio.playtq.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.galnolio.playtq.R
import com.galnolio.playtq.databinding.CoinsPurchaseOrderListItemBinding
import com.galnolio.playtq.interfaces.OnItemClickedListener
import com.galnolio.playtq.models.WalletPricingItem
import com.dorbefen.api.store.Store

class BuyCoinsListAdapter(listener: OnItemClickedListener<WalletPricingItem>) : TemplateListAdapter<WalletPricingItem, CoinsPurchaseOrderListItemBinding>(
    listener
) {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): CoinsPurchaseOrderListItemBinding {
        return DataBindingUtil.inflate(inflater, R.layout.coins_purchase_order_list_item, parent, false)
    }

    override fun bind(binding: CoinsPurchaseOrderListItemBinding, item: WalletPricingItem, position: Int) {
        binding.coinsQuantity.text = "${item.quantity} coins"
        // NGN gets the naira sign, and USD or any other currency falls back to "$". For example,
        // amount 500 in NGN shows "₦500".
        when (item.currency) {
            Store.PricingItem.Currency.NGN -> binding.price.text = "₦" + item.amount
            Store.PricingItem.Currency.USD -> binding.price.text = "$" + item.amount
            else -> binding.price.text = "$" + item.amount
        }
        binding.coin.setOnClickListener { listener.onClicked(item) }
        // performClick on the coin view reuses its listener, so the item is reported through one
        // code path whichever view is tapped.
        binding.price.setOnClickListener { binding.coin.performClick() }
        binding.coinsQuantity.setOnClickListener { binding.coin.performClick() }
    }
}
