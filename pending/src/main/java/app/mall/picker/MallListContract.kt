package app.mall.picker

import app.midaren.rx.BackStackAware
import com.landerel.maf.data.usecases.malls.Mall
import com.landerel.maf.screens.midaren.MallListView
import i.p.b.b

interface MallListContract : BackStackAware<MallListView> {
    fun setSelectedMall(mall: Mall?)
    fun loadMalls()
    /**
     * The flag is passed on to the view together with the selected mall.
     */
    fun confirmSelection(finishActivity: Boolean)
    fun getSelectedMallSubject(): b<Mall>
    fun selectMall(mallId: String)
}
