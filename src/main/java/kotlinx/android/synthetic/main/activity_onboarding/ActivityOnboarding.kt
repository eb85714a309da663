// Stand-in for the accessors the removed kotlin-android-extensions plugin generated for R.layout.activity_onboarding (Activity receiver).

package kotlinx.android.synthetic.main.activity_onboarding

import android.app.Activity
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.belongi.citycenter.R
import me.relex.circleindicator.CircleIndicator

val Activity.pagerOnBoarding: ViewPager get() = findViewById(R.id.pagerOnBoarding)
val Activity.pageIndicator: CircleIndicator get() = findViewById(R.id.pageIndicator)
val Activity.buttonGetStarted: Button get() = findViewById(R.id.buttonGetStarted)
