/*
 * Fragment that only inflates EmptyFragmentBinding and returns its root view, with no state,
 * arguments or listeners of its own.
 */
package welvifen.app.ui.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import welvifen.app.databinding.EmptyFragmentBinding

class EmptyFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return EmptyFragmentBinding.inflate(inflater).root
    }
}
