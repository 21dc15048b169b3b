/*
 * Exposes a BillingManager to callers through a single getter.
 */
package com.galnolio.playtq.interfaces

import com.galnolio.playtq.utils.BillingManager

interface BillingProvider {

    fun getBillingManager(): BillingManager
}
