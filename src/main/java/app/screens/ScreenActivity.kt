package app.screens

import androidx.activity.ComponentActivity

/** The activity the app's screens run in: owns their lifecycle, view models and saved state. */
open class ScreenActivity : ComponentActivity()
