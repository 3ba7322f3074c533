package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cc.topop.sellevan.data.db.entity.GachaInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for gacha_info; the parameter named circleid is matched against gacha_id.
 */
@Dao
public interface GachaInfoDao {

    /**
     * REPLACE overwrites any row that has the same gacha_id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insert(@NotNull GachaInfo gachaInfo, @NotNull Continuation<? super Unit> $completion);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertAll(@NotNull List<GachaInfo> gachaInfos, @NotNull Continuation<? super Unit> $completion);

    /**
     * Blocking delete; must not run on a thread inside a suspending transaction.
     */
    @Query("DELETE FROM gacha_info WHERE gacha_id = :circleid")
    void deleteByGachaId(@NotNull String circleid);

    @Query("DELETE FROM gacha_info")
    @Nullable
    Object deleteAll(@NotNull Continuation<? super Unit> $completion);

    /**
     * Emits null when no row matches and refreshes when gacha_info changes.
     */
    @Query("SELECT * FROM gacha_info WHERE gacha_id = :circleid")
    @NotNull
    LiveData<GachaInfo> findLiveByGachaId(@NotNull String circleid);

    @Query("SELECT * FROM gacha_info")
    @NotNull
    LiveData<List<GachaInfo>> findAllLive();
}
