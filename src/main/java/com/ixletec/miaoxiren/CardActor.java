/*
 * A card actor that, after startFlip, plays a six-frame flip animation loaded from the game's
 * assets and then draws its prize image over the card. draw advances its own timer by each frame's
 * delta, and startFlip zeroes that timer and sets the flipped flag so playback begins on the first
 * frame. Once a flipped card's animation has finished, draw also asks the owning board to show the
 * result.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public final class CardActor extends Actor implements GameConstants{

	private GameBoardStage board;
	private float stateTime=0;
	private Sprite frontSprite,backSprite;
	private int coinValue = 0;
	private boolean flipped = false;
	/**
	 * The card's slot on the board. The constructor builds sprites only for index 3 and up, and
	 * draw animates only indices 3 to 11.
	 */
	private int cardIndex;
	
	private Animation flipAnimation;
	private Sprite cardSprite,prizeSprite;
	
	public CardActor(MainGame game,int index,float x, float y, GameBoardStage board,TextureRegion front,int coinValue)
	{

		this.cardIndex = index;
		this.board = board;
		this.coinValue = coinValue;
		
		//默认纹理为卡片纹理
		if(index >= 3)
		{
			TextureRegion[] cardFrames = new TextureRegion[6];
			TextureRegion[] revFrames = new TextureRegion[6];
			
			for(int k = 1;k <= 6;k ++)
			{
				cardFrames[k - 1] = new TextureRegion(game.getGameAssets().get("guanka/img_fanpai" + k + ".png",Texture.class));
				// Holds the same regions in reverse order: k = 1 puts the first frame at index 5,
				// and k = 6 puts the last frame at index 0.
				revFrames[6 - k] = cardFrames[k - 1];
			}
			
			//翻牌动画
			flipAnimation = new Animation(0.1f,cardFrames);
			cardSprite = new Sprite(cardFrames[0]);
			
			prizeSprite = new Sprite(front);
			// The prize image sits 25 units right of and 25 units above the card's origin.
			prizeSprite.setPosition(x + 25, y + 25);
		}
		
		cardSprite.setPosition(x,y);
	}
	
	private Texture getPrizeTexture()
	{
		return prizeSprite.getTexture();
	}
	
	@Override
	public final void draw(SpriteBatch batch,float parentAlpha)
	{

		stateTime += Gdx.graphics.getDeltaTime();

		//第3~11张牌翻开时播放翻牌动画
		if(cardIndex >= 3 && cardIndex <= 11)
		{
			
			// Looping is off and each frame lasts 0.1 s, so from 0.6 s on the card holds the last
			// of the six frames.
			if(flipped)
				cardSprite.setRegion(flipAnimation.getKeyFrame(stateTime,false));
							
		}
		cardSprite.draw(batch);
		
		//翻牌并且动画播放完毕，绘制卡片奖励值并通知有牌已经翻开
		if(flipped && prizeSprite != null && flipAnimation.isAnimationFinished(stateTime))
		{
			prizeSprite.draw(batch);
			
			// This runs on every frame after the flip ends, so showResult is called only while the
			// board still reports no result shown.
			if(!board.isResultShown())
			{
				board.showResult();
			}
				
		}
	}
	
	/**
	 * Returning null makes the card ignore touches, so a flip can only be started from outside
	 * through startFlip.
	 */
	@Override
	public final Actor hit(float x, float y) {
		return null;
	}
	
	/**
	 * Only codes 15 to 19 and 25 to 29 choose a prize image. Any other value updates coinValue
	 * alone.
	 */
	private void setPrize(int prizeValue)
	{
		this.coinValue = prizeValue;
		
		if(this.coinValue == 15)
			frontSprite.setRegion(new Texture("xinprize/jinbi_50.png"));
		else if(this.coinValue == 16)
			frontSprite.setRegion(new Texture("xinprize/jinbi_66.png"));
		else if(this.coinValue == 17)
			frontSprite.setRegion(new Texture("xinprize/jinbi_120.png"));
		else if(this.coinValue == 18)
			frontSprite.setRegion(new Texture("xinprize/jinbi_188.png"));
		else if(this.coinValue == 19)
			frontSprite.setRegion(new Texture("xinprize/jinbi_225.png"));
		else if(this.coinValue == 25)
			frontSprite.setRegion(new Texture("xinprize/jinbi_125254.png"));
		else if(this.coinValue == 26)
			frontSprite.setRegion(new Texture("xinprize/jinbi_129542.png"));
		else if(this.coinValue == 27)
			frontSprite.setRegion(new Texture("xinprize/jinbi_130055.png"));
		else if(this.coinValue == 28)
			frontSprite.setRegion(new Texture("xinprize/jinbi_138888.png"));
		else if(this.coinValue == 29)
			frontSprite.setRegion(new Texture("xinprize/jinbi_139999.png"));
	}
	
	public final int getCoinValue()
	{
		return coinValue;
	}
	
	public final void startFlip()
	{
		stateTime = 0;
		flipped = true;
	}
	
	public final boolean isFlipped()
	{
		return flipped;
	}
	
}
