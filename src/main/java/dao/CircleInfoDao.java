package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cc.topop.sellevan.data.db.entity.CircleInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for circle_info; deleteByCircleId is blocking, the others either suspend or return
 * LiveData.
 */
@Dao
public interface CircleInfoDao {

    /**
     * REPLACE overwrites the existing row with the same circle_id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull CircleInfo circleInfo, @NotNull Continuation<? super Unit> $completion);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertAll(@NotNull List<CircleInfo> circleInfos, @NotNull Continuation<? super Unit> $completion);

    @Query("DELETE FROM circle_info WHERE circle_id = :circleid")
    void deleteByCircleId(@NotNull String circleid);

    @Query("DELETE FROM circle_info")
    @Nullable
    Object deleteAll(@NotNull Continuation<? super Unit> $completion);

    /**
     * Emits null when no row has this id and re-emits on every change to circle_info.
     */
    @Query("SELECT * FROM circle_info WHERE circle_id = :circleid")
    @NotNull
    LiveData<CircleInfo> findLiveByCircleId(@NotNull String circleid);

    @Query("SELECT * FROM circle_info")
    @NotNull
    LiveData<List<CircleInfo>> findAllLive();
}
