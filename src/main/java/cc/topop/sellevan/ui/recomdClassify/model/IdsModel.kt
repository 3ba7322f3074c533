/*
 * Attaches favorite and description data, fetched by id from the feed-extra endpoint, to box and
 * machine responses. Each public method returns an RxJava ObservableTransformer with two stages:
 * the first collects ids from the upstream item and requests descriptions, unwrapped by
 * RxHttpReponseCompat.compatResult; the second merges those descriptions back into the item and
 * emits it. Values pass between the two stages through Ref.ObjectRef holders or captured locals,
 * so the second stage reads whatever the first stage last stored. Network calls run the suspend
 * API inside runBlocking within fromCallable, which blocks the subscribing thread until the
 * response arrives.
 */
package cc.topop.sellevan.ui.recomdClassify.model

import cc.topop.sellevan.bean.base.BaseBean
import cc.topop.sellevan.bean.requestbean.ClassifyDescRequestBean
import cc.topop.sellevan.bean.responsebean.DescribeMachine
import cc.topop.sellevan.bean.responsebean.DescribeMachineContainer
import cc.topop.sellevan.bean.responsebean.LocalMachine
import cc.topop.sellevan.bean.responsebean.LocalMachineList
import cc.topop.sellevan.bean.responsebean.Machine
import cc.topop.sellevan.bean.responsebean.MachineContainer
import cc.topop.sellevan.bean.responsebean.OuQiClassifyBox
import cc.topop.sellevan.bean.responsebean.RecommendBoxs
import cc.topop.sellevan.bean.responsebean.RecommendMachineContainer
import cc.topop.sellevan.bean.responsebean.RecommendMachineFoot
import cc.topop.sellevan.bean.responsebean.RecommendMachineHead
import cc.topop.sellevan.bean.responsebean.YiFanResponse
import cc.topop.sellevan.common.rx.RxHttpReponseCompat
import cc.topop.sellevan.common.utils.Constants
import cc.topop.sellevan.common.utils.TLog
import cc.topop.sellevan.ui.base.model.BaseModel
import cc.topop.sellevan.ui.base.view.activity.BaseActivity

import cc.topop.sellevan.account.UserManager
import com.chad.library.adapter.base.entity.MultiItemEntity

import cc.topop.sellevan.common.utils.cache.CacheConfig
import cc.topop.sellevan.common.utils.cache.CacheEntry
import cc.topop.sellevan.common.utils.cache.CacheLoader
import cc.topop.sellevan.common.utils.cache.CacheManager

import io.reactivex.Observable
import kotlinx.coroutines.runBlocking
import io.reactivex.ObservableTransformer

import kotlin.jvm.internal.Ref

/**
 * Keeps no per-instance state of its own; its transformers rely on mApiService from BaseModel.
 */
class IdsModel : BaseModel() {

    /**
     * Loads descriptions through CacheManager rather than calling the API directly, and sends each
     * id with its source type. It returns null when CacheManager.getInstance() is null; useCache
     * and refresh are passed straight to the cache, and every caller shown passes false for both.
     */
    private fun getClassifyDescData(
        list: ArrayList<Long>,
        sourceTypes: List<Int>,
        useCache: Boolean,
        refresh: Boolean
    ): Observable<BaseBean<DescribeMachineContainer>>? {
        val classifyDescRequestBean= ClassifyDescRequestBean()
        classifyDescRequestBean.apply {
            ids=list
        }
        // The holder's element is what the anonymous loader reads, so the request has to be fully
        // built before load is called.
        val requestBean = Ref.ObjectRef<ClassifyDescRequestBean>().apply {
            classifyDescRequestBean.source_type=sourceTypes
            element=classifyDescRequestBean
        }

        var keyBuilder = CacheConfig
        var suffix = keyBuilder.keySuffix()
        val loader = object : CacheLoader<BaseBean<DescribeMachineContainer>> {
            override fun get(key: String): Observable<BaseBean<DescribeMachineContainer>> {
                // fromCallable defers the blocking call until subscription, and runBlocking
                // bridges the suspend API into a synchronous value.
                return Observable.fromCallable { runBlocking { mApiService.postFeedExtra(requestBean.element) } }
            }
        }
        // the cache key combines the current user's id with the key suffix
        var result = CacheManager.getInstance()?.load(keyBuilder.buildKey(
            UserManager.
            currentUser()?.id.toString(),suffix),useCache,refresh,loader)?.flatMap { modelCache: CacheEntry ->
            val bean =
                Constants.GLOBAL_GSON.fromJson(modelCache.content(), BaseBean::class.java)
            // The first parse uses the raw BaseBean class, so data comes back untyped; serializing
            // it again and parsing it as DescribeMachineContainer produces the typed object.
            val targetData =
                Constants.GLOBAL_GSON.fromJson(
                    Constants.GLOBAL_GSON.toJson(bean.data),
                    DescribeMachineContainer::class.java
                )
            val resultBean = BaseBean<DescribeMachineContainer>()
            resultBean.code = bean.code
            resultBean.message = bean.message
            resultBean.data = targetData
            // Logs the raw cached JSON on every emission.
            TLog.d(TAG, "gson=${modelCache.content()}")
            Observable.just(resultBean)
        }
        return result
    }

    /**
     * For an empty id list it emits a locally built bean with code 1 and an empty container and
     * makes no network call. Unlike getClassifyDescData, it sends only ids, with no source types
     * and no caching.
     */
    private fun requestDescribeByIds(list: ArrayList<Long>): Observable<BaseBean<DescribeMachineContainer>> {
        if (list.isEmpty())
            return Observable.create<BaseBean<DescribeMachineContainer>> { emitter ->
                val bean =
                    BaseBean<DescribeMachineContainer>()
                bean
                    .data = DescribeMachineContainer()
                bean
                    .code = 1
                emitter.onNext(bean)
                emitter.onComplete()
            }
        else
            return Observable.fromCallable { runBlocking { mApiService.postFeedExtra(ClassifyDescRequestBean().apply {
                this
                    .ids = list
            }) } }
    }

    //recommendBox接口封装初始化
    fun recommendBoxesTransformer(contextActivity: BaseActivity): ObservableTransformer<RecommendBoxs, RecommendBoxs> {
        // These holders are created once per call of this method, outside the transformer lambda,
        // so every stream composed with the returned transformer shares them.
        var mOrigionBox = Ref.ObjectRef<ArrayList<OuQiClassifyBox>>()
        mOrigionBox.element = ArrayList()
        var mOrigionYiFanResponse = Ref.ObjectRef<RecommendBoxs>()
        return ObservableTransformer<RecommendBoxs, RecommendBoxs> recommendBoxesTransformer@{ origionObserable ->
            origionObserable.flatMap flatMap@{ origionYiFanResponse ->
                //response to origionYiFanResponse
                mOrigionYiFanResponse.element = origionYiFanResponse
                val boxList = ArrayList<OuQiClassifyBox>()
                // map is used only for its side effects; the result flattens every group's boxes
                // into one list of the same box objects.
                origionYiFanResponse.boxes?.map { recommendBox -> recommendBox.list?.map { boxList.add(it) } }
                mOrigionBox.element = boxList
                val collection = ArrayList<Long>()
                if(origionYiFanResponse.boxes!=null)
                    // Ids are collected in the same order as boxList, and duplicates are kept.
                    origionYiFanResponse.boxes!!.forEach { recommendBox-> recommendBox.list?.forEach { collection.add(it.id) } }
                TLog.d("yifan_resume_favorite", collection.toString())
                var result = requestDescribeByIds(collection)
                    .compose(RxHttpReponseCompat.compatResult(contextActivity))
                return@flatMap result
            }.flatMap flatMap@{ describeMachineContainer ->
                Observable.create<RecommendBoxs> { observer ->
                    // TODO: mOrigionBox.element.map需要优化
                    mOrigionBox.element.map { myElement ->
                        myElement.isFavorite = (describeMachineContainer.boxes.filter { it.id == myElement.id }.firstOrNull()
                                ?.is_favorite ?: false);
                        myElement.favorite = (describeMachineContainer.boxes.filter { it.id == myElement.id }.firstOrNull()
                            ?.favorite)
                    }
                    //maybe can be optimized
                    mOrigionYiFanResponse.element?.boxes?.map { yifan ->
                        yifan.list?.map { myElement ->
                            myElement.isFavorite = (describeMachineContainer.boxes.filter { it.id == myElement.id }.firstOrNull()
                                    ?.is_favorite ?: false);
                            myElement.favorite = (describeMachineContainer.boxes.filter { it.id == myElement.id }.firstOrNull()
                                ?.favorite)
                        }
                    }

                    // Emits the original response object, mutated in place, not a copy.
                    observer.onNext(mOrigionYiFanResponse.element)
                    observer.onComplete()
                }
            }
        }
    }

    //machine方法封装初始化
    fun machineContainerTransformer(contextActivity: BaseActivity): ObservableTransformer<MachineContainer, LocalMachineList> =
        ObservableTransformer<MachineContainer, LocalMachineList> machineContainerTransformer@{ origionObserable ->
            var mMachines: List<Machine>? = null
            //response转型
            var mMachineContainer = Ref.ObjectRef<MachineContainer>()
            // mMachines and mMachineContainer are captured per application of the transformer, and
            // each upstream item overwrites them.
            origionObserable.flatMap flatMap@{ machineContainer ->
                mMachines = machineContainer.machines
                mMachineContainer.element = machineContainer
                val list = ArrayList<Long>()
                val sourceTypes = ArrayList<Int>()
                // ids and sourceTypes stay parallel, so position i in one matches position i in
                // the other.
                mMachines?.forEach { list.add(it.id);sourceTypes.add(it.favoriteSrourceType) }
                var result: Observable<DescribeMachineContainer>? = getClassifyDescData(list, sourceTypes, false, false)
                    ?.compose(RxHttpReponseCompat.compatResult(contextActivity))
                    return@flatMap result
            }.flatMap { describeMachineContainer ->
                Observable.create<LocalMachineList> { observer ->
                    val describeMachines = describeMachineContainer.machines
                    val bonus = mMachineContainer.element?.bonus
                    val localMachines = ArrayList<LocalMachine>()
                    // Merges by position: machine i is paired with description i and bonus i when
                    // those exist. A description is kept only when its id equals the machine's.
                    // Example: machines with ids 5 and 7, descriptions [id 5], and bonus [x, y]
                    // give (5, desc 5, x) and (7, null, y).
                    mMachines?.mapIndexed { index, machine ->
                        val machine = if (index in 0..(mMachines?.size ?: 1)) machine else null
                        val describeMachine =
                            if (describeMachines?.size ?: 0 > index && index >= 0) describeMachines?.get(index) else null
                        val bonusEntity = if (bonus?.size ?: 0 > index && index >= 0) bonus?.get(index) else null
                        localMachines.add(LocalMachine(machine,
                            if (describeMachine?.id == machine?.id)
                                describeMachine
                            else null
                        ).apply { this.machine?.mBonusEntity = bonusEntity })
                    }
                    observer.onNext(LocalMachineList(localMachines))
                    observer.onComplete()
                }
            }
        }


    //ouQiBoxes方法封装初始化
    fun ouQiBoxTransformer(contextActivity: BaseActivity): ObservableTransformer<OuQiClassifyBox, OuQiClassifyBox> {
        // Handles a single box: it requests that box's id alone and copies favorite data from the
        // first returned description.
        var mOrigionBox = Ref.ObjectRef<OuQiClassifyBox>()
        return ObservableTransformer<OuQiClassifyBox, OuQiClassifyBox> boxTransformer@{ origionObserable ->
            origionObserable.flatMap flatMap@{ mOuQiClassifyBox ->
                mOrigionBox.element = mOuQiClassifyBox
                val list = ArrayList<Long>()
                list.add(mOuQiClassifyBox.id)
                var result = requestDescribeByIds(list)
                    .compose(RxHttpReponseCompat.compatResult(contextActivity))
                return@flatMap result
            }.flatMap flatMap@{ describeMachineContainer ->
                Observable.create<OuQiClassifyBox> { observer ->
                    if (describeMachineContainer.boxes.size > 0) {
                        mOrigionBox.element?.isFavorite =
                                describeMachineContainer.boxes[0].is_favorite
                        mOrigionBox.element?.favorite =
                                describeMachineContainer.boxes[0].favorite
                    }
                    observer.onNext(mOrigionBox.element)
                    observer.onComplete()
                }
            }
        }
    }

    //yiFanResponses方法封装初始化
    fun yiFanResponseTransformer(contextActivity: BaseActivity): ObservableTransformer<YiFanResponse, YiFanResponse> {
        // Works like recommendBoxesTransformer but reads top-level boxes instead of nested lists,
        // and emits a new response object.
        var mOrigionBox = Ref.ObjectRef<ArrayList<OuQiClassifyBox>>()
        mOrigionBox.element = ArrayList()
        return ObservableTransformer<YiFanResponse, YiFanResponse> boxTransformer@{ origionObserable ->
            origionObserable.flatMap flatMap@{ origionYiFanResponse ->
                mOrigionBox.element = origionYiFanResponse.boxes as? ArrayList<OuQiClassifyBox> ?: ArrayList()
                val collection = ArrayList<Long>()
                if(origionYiFanResponse.boxes!=null)
                    collection.addAll(origionYiFanResponse.boxes!!.map { it.id })
                TLog.d("yifan_resume_favorite", collection.toString())
                var result = requestDescribeByIds(collection)
                    .compose(RxHttpReponseCompat.compatResult(contextActivity))
                return@flatMap result
            }.flatMap flatMap@{ describeMachineContainer ->
                Observable.create<YiFanResponse> { observer ->
                    // TODO: mOrigionBox.element.map需要优化
                    mOrigionBox.element.map { myElement ->
                        myElement.isFavorite = (describeMachineContainer.boxes.filter { it.id == myElement.id }.firstOrNull()
                            ?.is_favorite ?: false);
                        myElement.favorite = (describeMachineContainer.boxes.filter { it.id == myElement.id }.firstOrNull()
                            ?.favorite)
                    }
                    //TODO maybe can be optimized
                    observer.onNext(YiFanResponse().also {
                        it.boxes = mOrigionBox.element
                    })
                    observer.onComplete()
                }
            }
        }
    }

    //recommendMachines方法封装初始化
    fun recommendMachinesTransformer(contextActivity: BaseActivity): ObservableTransformer<RecommendMachineContainer, List<MultiItemEntity>> =
        ObservableTransformer<RecommendMachineContainer, List<MultiItemEntity>> boxTransformer@{ origionObserable ->
            val mList = ArrayList<MultiItemEntity>()
            origionObserable.flatMap flatMap@{ mRecommendMachineContainer ->
                val ids = ArrayList<Long>()
                val sourceTypes = ArrayList<Int>()
                // Builds a flat list for each group in this order: a head row, one LocalMachine
                // per machine with no description, and a foot row with the group's target uri.
                mRecommendMachineContainer.machines?.forEach { machineGroup ->
                    mList.add(RecommendMachineHead(machineGroup.title))
                    // map is used only for its side effects, keeping ids and sourceTypes parallel.
                    machineGroup.list?.map { ids.add(it.id) ;sourceTypes.add(it.favoriteSrourceType)}
                    machineGroup.list?.forEach {
                        mList.add(LocalMachine(it, null))
                    }
                    mList.add(RecommendMachineFoot(machineGroup.target_uri
                        , machineGroup.title))
                }
                var result = getClassifyDescData(ids, sourceTypes, false, false)
                    ?.compose(RxHttpReponseCompat.compatResult(contextActivity))
                return@flatMap result
            }.flatMap flatMap@{ describeMachineContainer ->
                Observable.create<List<MultiItemEntity>> { observer ->
                    val descMachines = describeMachineContainer.machines
                    (0 until mList.size).forEach { index ->
                        val baseMultiItemEntity = mList[index]
                        if (baseMultiItemEntity is LocalMachine) {
                            var result: DescribeMachine? = null
                            // Takes the first description whose id matches the machine; with no
                            // match, the copy carries a null description.
                            descMachines.filter { it?.id == baseMultiItemEntity.machine?.id }
                                .firstOrNull()?.let {
                                    result = it
                                }
                            mList[index] =
                                    baseMultiItemEntity.copy(descMachine = result)
                        }
                    }
                    // Emits the same mList instance that later items keep appending to.
                    observer.onNext(mList)
                    observer.onComplete()
                }
            }
        }
}
