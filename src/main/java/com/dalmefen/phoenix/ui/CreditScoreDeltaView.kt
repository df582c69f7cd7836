/*
 * Hosts a view-binding layout whose title text size comes from a styleable attribute. The binding
 * is obtained through ViewGroupBindingProperty, which is given BindingInflater. BindingInflater
 * reaches CvCreditScoreDeltaBinding's static inflate method through Java reflection instead of
 * calling it directly.
 */
package com.dalmefen.phoenix.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.StyleableRes
import app.ui2.ViewGroupBindingProperty
import com.dalmefen.phoenix.ui.databinding.CvCreditScoreDeltaBinding
import java.lang.reflect.Method

class CreditScoreDeltaView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(context, attributeSet, style) {

    private val bindingDelegate = ViewGroupBindingProperty(
        viewGroup = this,
        viewBindingInflater = BindingInflater
    )

    private val binding: CvCreditScoreDeltaBinding by bindingDelegate

    init {
        val methods = CvCreditScoreDeltaBinding::class.java.methods
        for (method in methods) {
            println(method)
        }
        // Without an attribute set, the title keeps whatever text size the inflated layout gives
        // it.
        if (attributeSet != null) {
            context.obtainStyledAttributes(
                attributeSet,
                StyleableRes.CreditScoreDeltaView
            ).apply {
                // This is the first read of binding in this view. The size is applied in pixels,
                // and the fallback of 10 is also raw pixels rather than scaled units.
                binding.title.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    getDimensionPixelSize(StyleableRes.CreditScoreDeltaView_textSize, 10).toFloat()
                )

                // Released after the only read, which the line above performs.
                recycle()
            }
        }
        postInvalidate()
    }

    /**
     * Implements the three-argument function type so it can be passed as viewBindingInflater. Each
     * call runs the getMethod lookup again.
     */
    object BindingInflater : (LayoutInflater, ViewGroup, Boolean) -> CvCreditScoreDeltaBinding {
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup,
            p3: Boolean
        ): CvCreditScoreDeltaBinding = inflate(p1, p2, p3)

        /**
         * getMethod finds only public methods. javaPrimitiveType matches a boolean parameter, not
         * Boolean. A missing "inflate" throws NoSuchMethodException.
         */
        fun inflate(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
        ): CvCreditScoreDeltaBinding {
            // Calls the binding's static method "inflate" reflectively
            val method: Method = CvCreditScoreDeltaBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            // For a static method the receiver argument is ignored. The cast throws
            // ClassCastException if "inflate" returns anything else.
            return method.invoke(
                CvCreditScoreDeltaBinding::class.java,
                layoutInflater,
                parent,
                attachToRoot
            ) as CvCreditScoreDeltaBinding
        }
    }
}
