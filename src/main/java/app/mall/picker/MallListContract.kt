/*
 * Operations the mall picker presenter offers its view: load and group malls, record a preset
 * mall, pick a mall by id and confirm the pick.
 */
package app.mall.picker

import app.midaren.rx.BackStackAware
import com.landerel.maf.data.usecases.malls.Mall
import com.landerel.maf.screens.midaren.MallListView
import com.jakewharton.rxrelay2.BehaviorRelay

interface MallListContract : BackStackAware<MallListView> {
    fun setSelectedMall(mall: Mall?)
    fun loadMalls()
    fun confirmSelection(finishActivity: Boolean)
    fun getSelectedMallSubject(): BehaviorRelay<Mall>
    fun selectMall(mallId: String)
}
