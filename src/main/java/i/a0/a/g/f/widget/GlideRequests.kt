package i.a0.a.g.f.widget

import com.bumptech.glide.RequestManager

/**
 * The app's Glide request manager (GlideApp's generated GlideRequests); Glide.with(..) results
 * are used through this name.
 */
typealias GlideRequests = RequestManager
