/*
 * Shows the recognition flow with Compose, passing one activity-scoped RecognitionViewModel and
 * the activity itself to RecognitionNavigator.
 */
package com.hp.printosmobile.presentation.modules.recognition

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.hp.printosmobile.presentation.BaseActivity

class RecognitionActivity: BaseActivity() {

    override fun getLayoutResource(): Int  = 0
    override fun isDataBindingEnabled(): Boolean = true

    /**
     * Obtained lazily on first access; it outlives configuration changes, so a recreated activity
     * reuses the same instance.
     */
    private val viewModel: RecognitionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            RecognitionNavigator(viewModel, this)
        }
    }
}
