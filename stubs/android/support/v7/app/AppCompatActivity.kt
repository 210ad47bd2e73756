// Bridge: the crop library (uCrop 2.2.0, the served version) builds its crop screen on the old support library; as
// Jetifier would on an Android build, its support activity stands for AndroidX's AppCompatActivity (see ViewPager).
package android.support.v7.app

open class AppCompatActivity : androidx.appcompat.app.AppCompatActivity() {
    fun setSupportActionBar(toolbar: android.support.v7.widget.Toolbar?) = super.setSupportActionBar(toolbar)

    /** The support library's getSupportActionBar(), which returns its own ActionBar type. */
    @JvmName("getSupportActionBar")
    fun supportBar(): ActionBar? = super.getSupportActionBar()?.let { ActionBar(it) }
}
