package com.galnolio.playtq.utils

import android.content.Context
import android.os.AsyncTask
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.galnolio.playtq.data.service.FirebaseService
import com.galnolio.playtq.data.service.GRPCService
import com.galnolio.playtq.models.PhoneContact

/**
 * Reads the phone book (READ_CONTACTS must be granted) and uploads it for the signed-in user. The
 * server's matches come back through the user's Contacts document.
 */
@Suppress("DEPRECATION")
class TaskLoadContacts(context: Context) : AsyncTask<Void, Void, List<PhoneContact>>() {

    private val context: Context = context.applicationContext

    /**
     * Entries without a name or a number are left out.
     */
    override fun doInBackground(vararg params: Void?): List<PhoneContact> {
        val contacts = mutableListOf<PhoneContact>()
        context.contentResolver.query(Phone.CONTENT_URI, arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER), null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val name = cursor.getString(0) ?: continue
                val number = cursor.getString(1) ?: continue
                contacts.add(PhoneContact().apply {
                    this.name = name
                    phone = number
                })
            }
        }
        return contacts
    }

    /**
     * The upload carries the signed-in user's ID token, asked of Firebase here: Prefs holds one only
     * once a BaseActivity has stored it, which onboarding is not.
     */
    override fun onPostExecute(contacts: List<PhoneContact>) {
        FirebaseService().getUserIdToken()?.addOnSuccessListener {
            GRPCService.uploadContacts(Prefs.with(context).userId, contacts, it.token ?: "")
        }
    }
}
