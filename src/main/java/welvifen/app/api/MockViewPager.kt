/*
 * Gives a RecyclerView a fixed number of identical placeholder pages, each inflated from the empty
 * fragment layout.
 */
package welvifen.app.api

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import welvifen.app.databinding.EmptyFragmentBinding

class MockViewPager(
    private val amountOfMockSlider: Int
) : RecyclerView.Adapter<MockViewPager.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = EmptyFragmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = amountOfMockSlider

    /**
     * Nothing is bound, since every page shows the same empty layout.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    class ViewHolder(v: EmptyFragmentBinding) : RecyclerView.ViewHolder(v.root)
}
