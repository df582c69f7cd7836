/*
 * Wraps the score layout's child views and lets callers replace the score text.
 */
package com.dalmefen.phoenix.home.dashboard

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import pa.MyScoreItemBinding

/**
 * View class backing the my score modules view.
 */
class MyScoreItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : LinearLayoutCompat(context, attributeSet, style) {

    /**
     * Bound on first access rather than in the constructor, so setScoreText must run after this
     * layout's children exist.
     */
    private val binding by lazy { MyScoreItemBinding.bind(this) }

    fun setScoreText(text: String) {
        binding.scoreText.text = text
    }
}
