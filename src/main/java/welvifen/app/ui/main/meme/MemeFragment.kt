/*
 * Shows one meme image from a URL string in a zoomable view, with a back button that pops the
 * parent fragment manager's back stack.
 */
package welvifen.app.ui.main.meme

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import welvifen.app.databinding.MemeFragmentBinding

class MemeFragment(memeUrl: String = "") : Fragment() {

    init {
        // Kept in the arguments, so the fragment that the system recreates shows the same meme.
        arguments = Bundle().apply { putString("memeUrl", memeUrl) }
    }

    /**
     * Read from the arguments on every access, so it follows whatever bundle the fragment holds;
     * !! throws if the key is absent.
     */
    private val memeUrl: String get() = requireArguments().getString("memeUrl")!!

    private lateinit var binding: MemeFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MemeFragmentBinding.inflate(inflater, container, false)

        binding.zoomableImage.setPhotoUri(Uri.parse(memeUrl))

        binding.fabProfileBack.root.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        return binding.root
    }

}
