/*
 * An empty subclass of AppCompatActivity with no members of its own.
 */
package com.dranotix.core.base

import androidx.appcompat.app.AppCompatActivity

class BaseActivity : AppCompatActivity()
