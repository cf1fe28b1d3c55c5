package com.syvetor.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.syvetor.drama.R

/** The launcher: hosts the main fragment in its container, with the splash over it. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
