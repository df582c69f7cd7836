/*
 * Shows a rating as a row of five star images inflated into this frame; setRating fills the first
 * stars and outlines the rest.
 */
package com.dalmefen.phoenix.home.energy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalmefen.phoenix.R
import databinding.RatingViewBinding

internal class RatingView @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding: RatingViewBinding = RatingViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val stars = arrayOf(
            binding.ratingStar1,
            binding.ratingStar2,
            binding.ratingStar3,
            binding.ratingStar4,
            binding.ratingStar5
    ).asList()

    fun setRating(rating: Int) {
        // A star is filled when its index is below rating. For example, 3 fills indexes 0 to 2 and
        // outlines 3 and 4, zero or less outlines all, and over five fills all.
        stars.forEachIndexed { index, imageView ->
            imageView.setImageResource(
                    if (index < rating) R.drawable.ic_star_fill_purple else R.drawable.ic_star_outline_purple
            )
        }
    }
}
