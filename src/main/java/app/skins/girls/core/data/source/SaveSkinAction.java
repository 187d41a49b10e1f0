/*
 * Runs one DAO update as a Kotlin suspend lambda that takes a CoroutineScope. The coroutine
 * machinery calls create or invoke to get a fresh instance tied to a continuation. invokeSuspend
 * then does the write and returns Unit without ever suspending.
 */
package app.skins.girls.core.data.source;

import app.data.SkinItem;
import app.data.db.AppDataSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body that writes the skin's favourite state through the data source's DAO.
 */
public final class SaveSkinAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppDataSource dataSource;
    public final SkinItem item;

    public SaveSkinAction(AppDataSource dataSource, SkinItem item, Continuation completion) {
        // Arity 2 matches the scope and continuation parameters of Function2.
        super(2, completion);
        this.dataSource = dataSource;
        this.item = item;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new SaveSkinAction(dataSource, item, completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return new SaveSkinAction(dataSource, item, completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        // Blocks the calling thread for the whole update; the dispatcher that launches this lambda
        // decides which thread that is.
        dataSource.dao.update(item);
        return Unit.INSTANCE;
    }
}
