/*
 * Supplies the fixed Russian interface text for menus, trading prompts, battle messages, saving,
 * credits and help. Each static method either returns a literal or builds a new array on every
 * call, so a caller that changes a returned array leaves later results untouched. Multi-line
 * screens come back as String arrays whose indexes are the display lines. The one exception to the
 * fixed text is versionInfo, which reads the MIDlet-Version property from RPGMIDlet.instance at
 * call time.
 */
package unnamed;

import current.RPGMIDlet;

public final class Texts {

	/**
	 * Index i holds the full-width form of digit i for 0 to 9, and index 10 holds a full-width
	 * space.
	 */
	static char[] fullWidthDigits() {
		return new char[] {
				// 0、1、2、3、4、5、6、7、8、9、空格
				'０', '１', '２', '３', '４', '５', '６', '７', '８', '９', '　',
		};
	}

	/**
	 * The full-width digits are consecutive Unicode code points, so fullWidthZero + d gives the
	 * full-width digit d for d from 0 to 9.
	 */
	static char fullWidthZero = '０';

	static String yesText() {
		return "Да";
	}

	static String noText() {
		return "Нет";
	}

	static String pressAnyKey() {
		return "Нажмите любую клавишу - возврат";
	}

	static char[] ownedItemsText() {
		return "У вас / n товаров ".toCharArray();
	}

	static char[] noItemsText() {
		return "Нет товаров".toCharArray();
	}

	static char[] tooManyText() {
		return "Слишком много!".toCharArray();
	}

	static char[] notEnoughMoney() {
		return "Мало денег".toCharArray();
	}

	static String sellPrompt() {
		return "Продаёте?";
	}

	static String buyPrompt() {
		return "Покупаете?";
	}

	public static String[] versionInfo() {
		String version = new StringBuffer().append("v").append(RPGMIDlet.instance
				.getAppProperty("MIDlet-Version")).toString();
		String[] credits = {
				"", "LOAII-1", version, "", "", "",
				"", "", "", ""
		};
		return credits;
	}

	public static String[] credits() {
		// Lines run in groups of a role heading, one or more name lines and an empty spacer
		// string, and the final four lines form the closing studio and rights block.
		String[] credits = {
				"Директор", "Mark Olson", "",
				"Зам. директор", "Dana Reed", "",
				"Планирование", "Dana Reed", "",
				"Планирование 2", "Paul Grant", "",
				"Боевая система", "Nina Ford", "",
				"Проект-менеджер", "Carl Moss", "",
				"Дизайнер", "Ella Stone", "",
				"Художники", "Ella Stone и Rita Lane", "Tom Black и Amy Cole", "",
				"Дизайн персонажей", "Ben Hart", "",
				"Программисты", "Sam Price и Leo Walsh", "",
				"Музыка", "Joe Banks, Lily Ross", "",
				"Тестеры", "Max Dean, Eva Marsh", "Ian Cross", "",
				"Доп. тестеры", "Greg Hill и Zoe Park", "",
				"Издатель", "Oscar Bell", "",
				"Example Studio", "Co", "2009", "Все права защищены"
		};
		return credits;
	}

	public static String[] controlsHelp() {
		// The 20 lines are the joystick section, then blank padding, then the keypad section
		// starting at index 11; the empty strings keep these positions fixed.
		String[] credits = {
				"Управление", "Джойстик", "Вверх", "Вниз", "Влево", "Вправо",
				"Клавиша меню *", "", "", "", "", "Клавиатура", "2 Вверх",
				"8 Вниз", "4 Влево", "6 Вправо", "5 Выбор", "", "", ""
		};
		return credits;
	}

	/**
	 * 各行文字颜色
	 * @return
	 */
	public static int[] textColors() {
		// The values are 0xRRGGBB colours: index 0 is 0xFF9900, indexes 1 and 11 are 0xFFFF00 and
		// the rest are white 0xFFFFFF, and there are 20 entries, the same count as the lines of
		// controlsHelp.
		int[] textColors = new int[] {
				16750848, 16776960, 16777215, 16777215, 16777215, 16777215,
				16777215, 16777215, 16777215, 16777215, 16777215, 16776960,
				16777215, 16777215, 16777215, 16777215, 16777215, 16777215,
				16777215, 16777215
		};
		return textColors;
	}
	
	static String[] endingTexts() {
		String[] endingTexts = {
			"Поздравляю вы завершили главу", "LOAII-2", "Заканчивается. ", "Продолжение следует", "Не сохранено в архив", "Запись."
		};
		return endingTexts;
	}

	static String[] overwritePrompt() {
		String[] overwritePrompt = {
			"Джой", "Перезаписать?"
		};
		return overwritePrompt;
	}

	static String[] savedText() {
		String[] savedText = {
			"Сохранено"
		};
		return savedText;
	}

	static String[] saveWarning() {
		String[] saveWarning = {
			"Пожалуйста, обратите внимание: перейти к следующей статье", "Сохраните эту игру", "Не сохранено!", "Сохраняются до следующего раза...!" 
		};
		return saveWarning;
	}

	static String[] archiveNotFound() {
		String[] archiveNotFound = {
			"Архив не найден", "Сохранить", "Состояние."
		};
		return archiveNotFound;
	}

	/**
	 * 点击任意键退出游戏 提示
	 * @return
	 */
	static String exitHint() {
		return "Нажмите любую клавишу для выхода из игры";
	}
	
	static String music() {
		return "Музыка";
	}

	static String volume() {
		return "Громкость";
	}

	static String aboutGame() {
		return "О игре";
	}
	
	static String authors() {
		return "Авторы";
	}
	
	static String help() {
		return "Помощь";
	}

	static String toMainMenu() {
		return "В главное меню";
	}

	static String[] lowMemory() {
		return new String[] {
				"Недостаточно памяти"
		};
	}

	static String noSaveText() {
		return "Нет сохранения";
	}

	static String quitGame() {
		return "Выйти из игры";
	}
	
	public static String successText() {
		return "Успех";
	}
	
	public static String escapedText() {
		return "Побег удачен";
	}

	public static String heroesDiedText() {
		return "Герои погибли!";
	}
	
	public static String critHitText() {
		return "Крит удар";
	}
	
	public static String battleWonText() {
		return "Победа в бою!";
	}
	
	public static String obtainedPrefix() {
		return "Получено:  ";
	}
	
	public static String experienceText() {
		return "Опыт ";
	}
	
	public static String goldText() {
		return "Золото ";
	}
	
	public static String attackTypeName(int type) {
		String result = null;
		// Only values 0 to 4 have a label and any other value returns null; the label for 0 starts
		// with a space.
		switch (type) {
		case 0:
			result = " Атака";
			break;
		case 1:
			result = "Магия";
			break;
		case 2:
			result = "Инвентарь";
			break;
		case 3:
			result = "Побег";
			break;
		case 4:
			result = "Автобой";
			break;
		}
		return result;
	}

	public static String goalsText() {
		return "Цели: ";
	}

	public static String allHeroesText() {
		return "Всем героям";
	}
	
	public static String allEnemiesText() {
		return "Все враги";
	}
	
	public static String escapeFailedText() {
		return "Побег неудачен";
	}
	
	public static String wrongTargetText() {
		return "Цель неверна!";
	}
	
	public static String lowEquipLevelText() {
		return "Мал уровень снаряжения";
	}
	
	public static String toEquipText() {
		return "В экипировку";
	}

	public static String useQuery() {
		return "Использовать?";
	}

	public static String unequipText() {
		return "Снять";
	}
	
	public static String deleteText() {
		return "Удалить";
	}

	public static String[] equipmentTabs() {
		// Six labels, one per equipment slot, in the order the indexes 0 to 5 give.
		return new String[] {
			"Основное оружие", "Головой", "Здоровье",
			"Ювелирные изделия является предпочтительным", "Основное кольцо", 
			"Реквизиты в приоритетном порядке"
		};
	}
	
	public static String[] menuItems() {
		// 音樂, 音效, 幫助, 參與者, 關於遊戲, 存檔, 離開遊戲
		return new String[] {
			"Музыка", "Громкость", "Помощь", "Авторы",
			"О игре", "Сохранить", "Выйти из игры"
		};
	}
	
	public static String separatorText() {
		return "一";
	}
	
	public static String improvementText() {
		return " улучшение";
	}
	
	public static String[] statLabels() {
		// Nine stat labels in fixed index order; the label at index 6 is repeated at index 8.
		return new String[] {
				"НР+", "Магия +", "Сила +", "Здоровье +",
				"Ловкость +", "Мудрость +",
				"Атака +", "Уклонение +", "Атака +"
		};
	}

	public static String receivedPrefix() {
		return "Получено ";
	}
	
}
