package welvifen.app.ui.main.connect

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Turns a Feedback into a JSON object holding one nested "message" object.
 */
class FeedbackTypeAdapter : TypeAdapter<Feedback>() {

    override fun write(out: JsonWriter, value: Feedback?) {
        out.beginObject()
        out.name("message")
        out.beginObject()
        // A null value puts the text "null" into the subject.
        out.name("subject").value("Feedback Energy Android App - ${value?.selectedSubject}")
        out.name("from_email").value(value?.email)
        // The plain-text copy keeps line breaks as a backslash followed by n, while the html copy
        // uses br tags.
        out.name("text").value(value?.message?.replace("\n","\\n"))
        out.name("html").value(value?.message?.replace("\n","<br>"))
        out.endObject()
        out.endObject()
    }

    override fun read(`in`: JsonReader): Feedback? {
        return null
    }

}
