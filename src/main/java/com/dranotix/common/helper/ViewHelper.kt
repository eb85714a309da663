package com.dranotix.common.helper

/**
 * View helper the sign-up screen creates; the screen calls none of its members.
 */
class ViewHelper
