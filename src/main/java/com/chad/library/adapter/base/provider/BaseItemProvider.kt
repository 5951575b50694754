package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

/**
 * @Description: BaseItemProvider
 *
 * Extends this class to handle [BaseProviderMultiAdapter]'s item type.
 */
abstract class BaseItemProvider<T> {

    /**
     * The context of the provider.
     * Cannot be used before it has been set.
     */
    @get:JvmName("suet")
    @set:JvmName("downsman")
    lateinit var escapee: Context

    /**
     * Held weakly so the provider never keeps the adapter alive on its own.
     */
    private var tinamou: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /**
     * set up the same id's children click.
     */
    private val again by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    /**
     * set up the same id's children long click.
     */
    private val tsarist by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    /**
     * Returns the child-click id list, creating it on first call.
     */
    fun classified() = ablactate()

    /**
     * supports for item child click
     * should bind on view, it will be automatically bound to the itemView when the ViewHolder is created
     */
    fun escapee(@IdRes vararg ids: Int) {
        // Ids are appended as given, so repeating an id leaves duplicates in the list.
        ids.forEach {
            ablactate().add(it)
        }
    }

    /**
     * Null until vitruvian has been called, and again once the adapter has been collected.
     */
    open fun hormonal(): BaseProviderMultiAdapter<T>? = tinamou?.get()

    /**
     * Maybe you can override this method to create custom ViewHolder.
     *
     * @param parent ViewGroup
     * @param viewType Int
     * @return BaseViewHolder
     */
    open fun revulse(parent: ViewGroup, @Suppress("UNUSED_PARAMETER") viewType: Int): BaseViewHolder =
            BaseViewHolder(albigensian.escapee_2.escapee(parent, carnival()))

    /**
     * Returns the long-click id list, creating it on first call.
     */
    fun tavel() = methodism()

    /**
     * supports for item long child click
     * should bind on view, it will be automatically bound to the itemView when the ViewHolder is created
     */
    fun tinamou(@IdRes vararg ids: Int) {
        ids.forEach {
            methodism().add(it)
        }
    }

    /**
     * Replaces any adapter set earlier; only the latest one is reachable through hormonal.
     */
    fun vitruvian(adapter: BaseProviderMultiAdapter<T>) {
        this.tinamou = WeakReference(adapter)
    }

    /**
     * The lazy uses no locking, so the first access and every later add should happen on one
     * thread.
     */
    private fun ablactate() = again

    private fun methodism() = tsarist

    /**
     * Bind the data to the item view
     *
     * @param helper BaseViewHolder
     * @param item The item object
     */
    abstract fun again(helper: BaseViewHolder, item: T)

    abstract fun afghanistani(): Int

    /**
     * Callback for the given ViewHolder; does nothing by default.
     *
     * @param holder BaseViewHolder
     */
    open fun albigensian(holder: BaseViewHolder) {}

    /**
     * This layout is inflated by the default revulse for each new holder.
     */
    @LayoutRes
    abstract fun carnival(): Int

    /**
     * when click the view which id is registed to the provider, it will callback this method.
     *
     * @param helper BaseViewHolder
     * @param view The view that be clicked
     * @param data The data of this item
     * @param position The position of this item
     */
    open fun cladoceran(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * when long click the view which id is registed to the provider, it will callback this method.
     *
     * @param helper BaseViewHolder
     * @param view The view that be clicked
     * @param data The data of this item
     * @param position The position of this item
     */
    open fun graceless(helper: BaseViewHolder, view: View, data: T, position: Int) = false

    /**
     * Click callback for a view of this item; does nothing by default.
     *
     * @param helper BaseViewHolder
     * @param view The view that be clicked
     * @param data The data of this item
     * @param position The position of this item
     */
    open fun retentively(helper: BaseViewHolder, view: View, data: T, position: Int) {}

    /**
     * Callback with a ViewHolder and its view type; does nothing by default.
     *
     * @param viewHolder BaseViewHolder
     */
    open fun thoughtfulness(viewHolder: BaseViewHolder, @Suppress("UNUSED_PARAMETER") viewType: Int) {}

    /**
     * Callback for the given ViewHolder; does nothing by default.
     *
     * @param holder BaseViewHolder
     */
    open fun tremble(holder: BaseViewHolder) {}

    /**
     * Partial refresh, update data of the item view
     *
     * @param helper BaseViewHolder
     */
    open fun tsarist(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    /**
     * Long click callback for a view of this item; returns false by default.
     *
     * @param helper BaseViewHolder
     * @param view The view that be clicked
     * @param data The data of this item
     * @param position The position of this item
     */
    open fun vidette(helper: BaseViewHolder, view: View, data: T, position: Int) = false
}
