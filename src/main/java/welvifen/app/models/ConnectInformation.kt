/*
 * Holds a contact card: name, image, three phone numbers and a social address.
 */
package welvifen.app.models

import java.io.Serializable

/**
 * Implements java.io.Serializable, so the whole object can be written as a serialized stream.
 */
data class ConnectInformation(val name: String,
                              val imageUrl: String,
                              val whatsappNr: String,
                              val studioNr: String,
                              val generalNr: String,
                              val facebookAddress: String
) : Serializable
