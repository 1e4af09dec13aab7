/*
 * Room entity for a tag keyed by contentful_entity_id, in which position is a required Int and the
 * other fields are nullable.
 */
package welvifen.app.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Tag(@PrimaryKey val contentful_entity_id : String,
               val title : String?,
               val contentful_type_id : String?,
               val position : Int)
