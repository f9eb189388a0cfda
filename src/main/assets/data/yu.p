yu
- Image Path -
dot_yu.png
